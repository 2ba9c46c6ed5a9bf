/*
 * Walks the forgotten-password path from the login page. ForgetPasswordActivity takes a number and
 * a captcha, InputVerifyCodeActivity takes the SMS code the stub server logged, and
 * SetPasswordActivity takes the new password. Each step finishes with a result for the screen that
 * started it, so returnResult hands that result back before the flow can go on. The outcome is
 * checked by logging in afterwards: after a reset only the new password works, and after
 * mismatched entries only the old one does.
 */
package com.telvorix.aidrawmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.StubServerProcess;
import com.telvorix.aidrawmerchant.activity.ForgetPasswordActivity;
import com.telvorix.aidrawmerchant.activity.InputVerifyCodeActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.SetPasswordActivity;
import com.telvorix.aidrawmerchant.fragment.HomeFragment;

import org.junit.Test;

/** Reset the password from the login page (forget password, SMS code, new password). */
public class ResetPasswordTest extends AppTestBase {
    private static final String NEW_PASSWORD = "new54321";

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() {
        MainActivity main = startLoggedOut();
        // The forget button is on the logged-out login page, and the activity it starts is taken
        // from main.
        main.findViewById(R.id.forget_pw_btn).performClick();
        ForgetPasswordActivity forget = next(main);
        SetPasswordActivity set = openSetPassword(forget, DISTRIBUTOR_MOBILE);
        type(set, R.id.first_input_et, NEW_PASSWORD);
        type(set, R.id.confirm_input_et, NEW_PASSWORD);
        set.findViewById(R.id.confirm_btn).performClick();
        // Finishing the set screen means the server accepted the new password.
        waitUntil(set::isFinishing);
        assertEquals("新密码设置成功", lastToast());
        // Delivering the set screen's result is what makes the forget screen finish.
        returnResult(forget, set);
        assertTrue(forget.isFinishing());

        // Still on the same login page in main, so the old and then the new password are tried
        // against the server in turn.
        passwordLogin(main, PASSWORD);
        waitUntil(() -> "密码错误".equals(lastToast()));
        passwordLogin(main, NEW_PASSWORD);
        waitUntil(() -> page(main) instanceof HomeFragment);
    }

    @Test
    public void differentEntriesChangeNothing() {
        MainActivity main = startLoggedOut();
        main.findViewById(R.id.forget_pw_btn).performClick();
        ForgetPasswordActivity forget = next(main);
        SetPasswordActivity set = openSetPassword(forget, DISTRIBUTOR_MOBILE);
        type(set, R.id.first_input_et, NEW_PASSWORD);
        type(set, R.id.confirm_input_et, "new54322");
        set.findViewById(R.id.confirm_btn).performClick();
        // A fixed idle, because no screen change marks that the mismatch has been handled.
        idleFor(1000);
        assertEquals("两次输入的密码不一致", lastToast());
        // On a mismatch the set screen stays open and nothing is changed, so below the new
        // password fails and the old one still logs in.
        assertFalse(set.isFinishing());

        passwordLogin(main, NEW_PASSWORD);
        waitUntil(() -> "密码错误".equals(lastToast()));
        passwordLogin(main, PASSWORD);
        waitUntil(() -> page(main) instanceof HomeFragment);
    }

    /** Login page → forget password: number, captcha, SMS code (type 1), then the new-password screen. */
    private static SetPasswordActivity openSetPassword(ForgetPasswordActivity forget, String mobile) {
        type(forget, R.id.phone_et, mobile);
        forget.findViewById(R.id.get_verify_code_btn).performClick();
        // Here the captcha dialog sits in the activity's own manager, unlike on the login page,
        // where it is a child of LoginFragment.
        waitUntil(() -> forget.getSupportFragmentManager().findFragmentByTag("SMSVerificationDialog") != null);
        idleFor(100);
        LoginTest.passCaptcha((DialogFragment) forget.getSupportFragmentManager().findFragmentByTag("SMSVerificationDialog"));
        waitUntil(() -> shadowOf(forget).peekNextStartedActivity() != null);
        InputVerifyCodeActivity input = next(forget);
        // The code comes from the server's log for this mobile; it is the newest one printed.
        LoginTest.typeCode(input, StubServerProcess.lastSmsCode(mobile));
        waitUntil(input::isFinishing);
        // The code screen's result must reach the forget screen before it starts
        // SetPasswordActivity.
        returnResult(forget, input);
        return next(forget);
    }

    /** The finished child's result reaches the screen that started it, as Android delivers it. */
    private static void returnResult(Activity parent, Activity child) {
        // The child's own intent is passed back as the request, together with the code and data it
        // set before finishing.
        shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        idleFor(100);
    }

    private static void passwordLogin(MainActivity main, String password) {
        type(main, R.id.phone_et, DISTRIBUTOR_MOBILE);
        type(main, R.id.password_et, password);
        // The agreement is a toggle that keeps its state between tries, so it is clicked only when
        // it is not already selected.
        if (!main.findViewById(R.id.read_privacy_iv).isSelected()) main.findViewById(R.id.read_privacy_iv).performClick();
        // No idle here: the callers wait for the toast or the page themselves.
        main.findViewById(R.id.login_btn).performClick();
    }

}
