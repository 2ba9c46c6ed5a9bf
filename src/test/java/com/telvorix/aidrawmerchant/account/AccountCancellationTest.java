/*
 * Opens the home drawer of a logged-in distributor and drives the account-cancellation dialog.
 * That dialog lives in the child fragment manager of the page in page_container, not in the
 * activity's manager. Cancelling closes the dialog without a toast. Confirming closes it with a
 * toast, and both the stored login and HomeFragment stay in place.
 */
package com.telvorix.aidrawmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.fragment.HomeFragment;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import org.junit.Test;

/** Account cancellation from the home drawer: the dialog only reports the request with a toast. */
public class AccountCancellationTest extends AppTestBase {

    @Test
    public void cancellationIsConfirmedByAToastAndTheSessionGoesOn() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        main.findViewById(R.id.drawer_btn).performClick();
        idleFor(500);
        // The dialog is added to the home page's child manager, so dialog lookups go through this
        // manager; the activity's manager would return null.
        FragmentManager home = main.getSupportFragmentManager().findFragmentById(R.id.page_container).getChildFragmentManager();

        main.findViewById(R.id.cancel_account_btn).performClick();
        idleFor(100);
        assertTrue(screenText(main).contains("注销后账号数据将无法恢复，确定要注销账号吗？"));
        dialog(home).requireView().findViewById(R.id.cancel_btn).performClick();
        idleFor(100);
        assertNull(dialog(home));
        // Backing out of the dialog must not produce any toast.
        assertNull(lastToast());

        main.findViewById(R.id.cancel_account_btn).performClick();
        idleFor(100);
        dialog(home).requireView().findViewById(R.id.confirm_btn).performClick();
        idleFor(100);
        assertEquals("账号注销申请已提交，待审核通过之后会为您完成注销", lastToast());
        assertNull(dialog(home));
        // Confirming only submits a request, so the stored login and the home page stay as they
        // were.
        assertTrue(PreferManager.isLogin());
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.page_container) instanceof HomeFragment);
    }

    /**
     * Returns null once the dialog has been dismissed, which the asserts after each button rely
     * on.
     */
    private static Fragment dialog(FragmentManager home) {
        return home.findFragmentByTag("AccountCancellationDialog");
    }
}
