/*
 * Covers the account flows of the login page inside MainActivity: password login, login by SMS
 * code through a captcha dialog and InputVerifyCodeActivity, and logout from the home drawer.
 * Input goes through the phone, password and agreement views. Results are checked on screen, in
 * PreferManager, and at the stub server by calling serverWithToken with the stored token. The SMS
 * code comes from the server's log through StubServerProcess.lastSmsCode. The captcha is passed by
 * calling the bridge object the dialog registered on its WebView. passCaptcha and typeCode are
 * package-visible so that ResetPasswordTest can reuse them.
 */
package com.telvorix.aidrawmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.StubServerProcess;
import com.telvorix.aidrawmerchant.activity.InputVerifyCodeActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.fragment.HomeFragment;
import com.telvorix.aidrawmerchant.fragment.LoginFragment;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Method;
import java.io.IOException;

/** Log in by password, log in by SMS code, log out from the home drawer. */
public class LoginTest extends AppTestBase {

    @Test
    public void passwordLoginOpensHomeWithTheAccountInTheDrawer() throws Exception {
        MainActivity main = startLoggedOut();
        fillLogin(main, DISTRIBUTOR_MOBILE, PASSWORD);
        // Login is sent only once the agreement is ticked; the form test below shows what happens
        // without it.
        click(main, R.id.read_privacy_iv);
        click(main, R.id.login_btn);
        waitUntil(() -> page(main) instanceof HomeFragment);

        assertEquals("星光影像", LoginTest.<TextView>view(main, R.id.name_tv).getText().toString());
        assertEquals("138****0001", LoginTest.<TextView>view(main, R.id.mobile_tv).getText().toString());
        // This call throws when the server refuses the token, which the logout test relies on, so
        // reaching the end proves the stored token is live.
        serverWithToken(PreferManager.getToken(), "POST", "distributor/auth/getAccountInfo", "{}");
    }

    @Test
    public void passwordLoginChecksTheFormAndShowsTheServersRefusal() throws Exception {
        MainActivity main = startLoggedOut();
        fillLogin(main, "1380000000", PASSWORD); // ten digits
        // A ten-digit number keeps the button disabled.
        assertFalse(view(main, R.id.login_btn).isEnabled());
        fillLogin(main, DISTRIBUTOR_MOBILE, "abc12");
        // A five-character password also keeps it disabled, while the full number with PASSWORD
        // enables it below.
        assertFalse(view(main, R.id.login_btn).isEnabled());

        // agreement not ticked: the tip shows and nothing is sent
        fillLogin(main, DISTRIBUTOR_MOBILE, PASSWORD);
        assertTrue(view(main, R.id.login_btn).isEnabled());
        click(main, R.id.login_btn);
        // Tapping login without the agreement only shows privacy_tips_iv.
        assertEquals(View.VISIBLE, view(main, R.id.privacy_tips_iv).getVisibility());
        Thread.sleep(500); // time enough for a login the screen should not have sent
        idleFor(100);
        // No toast and no stored login: no server answer ever arrived.
        assertNull(lastToast());
        assertFalse(PreferManager.isLogin());
        assertTrue(page(main) instanceof LoginFragment);

        click(main, R.id.read_privacy_iv);
        // With the agreement now ticked, the server's refusals come back as toasts: first for a
        // wrong password, then for an unregistered number; the page stays on login.
        fillLogin(main, DISTRIBUTOR_MOBILE, "wrong123");
        click(main, R.id.login_btn);
        waitUntil(() -> "密码错误".equals(lastToast()));
        fillLogin(main, "13800009999", PASSWORD);
        click(main, R.id.login_btn);
        waitUntil(() -> "该手机号未注册".equals(lastToast()));
        assertTrue(page(main) instanceof LoginFragment);
        assertFalse(PreferManager.isLogin());
    }

    @Test
    public void aRecreatedLoginPageIsRestoredOnceWithItsFormUsable() {
        ActivityController<MainActivity> controller = startController();
        idleFor(100);
        fillLogin(controller.get(), DISTRIBUTOR_MOBILE, PASSWORD);
        // recreate runs the destroy-and-restore path of a configuration change, so the login page
        // comes back from saved state.
        MainActivity main = controller.recreate().get();
        idleFor(100);
        // Exactly one LoginFragment, so restoring does not stack a second page over the restored
        // one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof LoginFragment).count());
        // The enabled button shows that the restored form still holds the valid number and
        // password typed before.
        assertTrue(view(main, R.id.login_btn).isEnabled());
    }

    @Test
    public void smsCodeLoginOpensHome() throws Exception {
        MainActivity main = startLoggedOut();
        InputVerifyCodeActivity input = requestCode(main, DISTRIBUTOR_MOBILE);
        // On the code screen the number is shown in groups of 3, 4 and 4.
        assertTrue(screenText(input).contains("138 0000 0001"));

        // The code is the one the server printed when it sent the SMS; filling all four boxes
        // submits it, without a button.
        typeCode(input, StubServerProcess.lastSmsCode(DISTRIBUTOR_MOBILE));
        waitUntil(input::isFinishing);
        // The finished code screen's result is passed to MainActivity through its shadow, and only
        // then does the page switch to home.
        shadowOf(main).receiveResult(input.getIntent(), shadowOf(input).getResultCode(), shadowOf(input).getResultIntent());
        waitUntil(() -> page(main) instanceof HomeFragment);
        assertEquals("138****0001", LoginTest.<TextView>view(main, R.id.mobile_tv).getText().toString());
        serverWithToken(PreferManager.getToken(), "POST", "distributor/auth/getAccountInfo", "{}");
    }

    @Test
    public void smsCodeLoginRefusesUnknownNumbersAndWrongCodes() {
        MainActivity main = startLoggedOut();
        click(main, R.id.switch_login_type_btn);
        click(main, R.id.read_privacy_iv);
        // null leaves the password field alone; in code mode only the number is needed.
        fillLogin(main, "13800009999", null);
        click(main, R.id.login_btn);
        waitUntil(() -> "该手机号未授权，请联系管理员".equals(lastToast()));
        // The unauthorised number is refused before any captcha dialog is added.
        assertNull(loginPage(main).getChildFragmentManager().findFragmentByTag("SMSSecurityVerificationDialog"));

        InputVerifyCodeActivity input = requestCode(main, DISTRIBUTOR_MOBILE);
        String code = StubServerProcess.lastSmsCode(DISTRIBUTOR_MOBILE);
        // Adds one modulo 10000 and pads the result to four digits, so the code differs but keeps
        // its length: 0420 becomes 0421 and 9999 becomes 0000.
        typeCode(input, String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
        waitUntil(() -> "验证码错误".equals(lastToast()));
        // The code screen stays open for another try.
        assertFalse(input.isFinishing());
        assertFalse(PreferManager.isLogin());
    }

    @Test
    public void logoutShowsTheLoginPageAndEndsTheServerSession() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        String token = PreferManager.getToken();
        // The token is checked first, so the 401 later can only come from the logout.
        serverWithToken(token, "POST", "distributor/auth/getAccountInfo", "{}");

        click(main, R.id.drawer_btn);
        click(main, R.id.logout_btn);
        // The restart intent is read from the application's shadow.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // MainActivity is singleTask: Android hands the intent to the running instance
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent);
        // Delivering the intent to the running instance swaps its page back to login.
        waitUntil(() -> page(main) instanceof LoginFragment);
        assertTrue(screenText(main).contains("密码登录"));
        // the server ended the session: the old token is refused
        waitUntil(() -> {
            try {
                serverWithToken(token, "POST", "distributor/auth/getAccountInfo", "{}");
                return false;
            } catch (AssertionError | IOException e) {
                // A refusal surfaces as an exception whose message contains the status, as in ":
                // 401 "; any other failure returns false and the wait goes on.
                return e.getMessage().contains(": 401 ");
            }
        });
    }

    /** Code mode, number, ticked agreement, captcha passed: the verify-code screen for the SMS sent. */
    private InputVerifyCodeActivity requestCode(MainActivity main, String mobile) {
        // The switch runs only while the page is still in password mode, because both the switch
        // and the agreement are toggles; a second call would otherwise turn them back.
        if (view(main, R.id.password_et).getVisibility() == View.VISIBLE) {
            click(main, R.id.switch_login_type_btn);
            click(main, R.id.read_privacy_iv);
        }
        fillLogin(main, mobile, null);
        click(main, R.id.login_btn);
        // The captcha dialog is added asynchronously to the login page's child manager, not the
        // activity's.
        waitUntil(() -> loginPage(main).getChildFragmentManager().findFragmentByTag("SMSSecurityVerificationDialog") != null);
        DialogFragment dialog = (DialogFragment) loginPage(main).getChildFragmentManager()
                .findFragmentByTag("SMSSecurityVerificationDialog");
        // Lets the dialog's WebView load before its bridge is used.
        idleFor(100);
        passCaptcha(dialog);
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    /** Plays the captcha page: it calls the bridge object the dialog registered on its WebView. */
    static void passCaptcha(DialogFragment dialog) {
        WebView webView = dialog.requireView().findViewById(R.id.verification_wv);
        // First check that the dialog really loaded the captcha page before the test plays it.
        assertEquals("https://zone.merchant.example/app-wx/#/inApp/smsVerTentcent", shadowOf(webView).getLastLoadedUrl());
        // The object registered under this name through addJavascriptInterface, as the shadow
        // recorded it.
        Object bridge = shadowOf(webView).getJavascriptInterface("telvorixNative");
        try {
            // Reflection is used because the bridge's class is not visible here; setAccessible
            // allows calling a public method declared in a class that is not public.
            Method finish = bridge.getClass().getMethod("finishVerify", String.class);
            finish.setAccessible(true);
            // A success answer in the captcha page's shape, carrying a ticket and a random string.
            finish.invoke(bridge, "{\"ticket\":\"t-1\",\"randStr\":\"r-1\"}");
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Lets the dialog act on the answer and send the code request.
        idleFor(100);
    }

    /** Types the code one digit per box, as the screen asks. */
    static void typeCode(Activity input, String code) {
        int[] boxes = {R.id.vc_et_1, R.id.vc_et_2, R.id.vc_et_3, R.id.vc_et_4};
        // Exactly four boxes: a code shorter than four characters throws, and any digits past the
        // fourth are ignored.
        for (int i = 0; i < 4; i++) {
            ((TextView) input.findViewById(boxes[i])).setText(code.substring(i, i + 1));
        }
    }

    private void fillLogin(Activity main, String mobile, String password) {
        LoginTest.<TextView>view(main, R.id.phone_et).setText(mobile);
        // null keeps whatever password is already there, as in code mode.
        if (password != null) LoginTest.<TextView>view(main, R.id.password_et).setText(password);
    }

    private static LoginFragment loginPage(FragmentActivity main) {
        return (LoginFragment) page(main);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets work posted by the click run before the next step reads the screen.
        idleFor(100);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T view(Activity activity, int id) {
        // The unchecked cast lets callers pick the view type at the call site, as with
        // LoginTest.<TextView>view; a wrong type fails with a ClassCastException where it is used.
        return (T) activity.findViewById(id);
    }
}
