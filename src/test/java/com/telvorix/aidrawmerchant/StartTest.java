/*
 * Drives the app's cold start under Robolectric, from SplashActivity to the first page shown in
 * MainActivity. On a first start the splash adds a fragment tagged PrivacyDialog after a short
 * idle. Agreeing clears PreferManager's need-pop flag and leads to LoginFragment in
 * page_container, while declining finishes the splash, starts nothing and leaves the flag set.
 * With a saved login and the flag already false, no dialog appears: the splash refreshes the
 * stored account from the server and opens HomeFragment, and it opens HomeFragment even when the
 * server refuses the saved token.
 */
package com.telvorix.aidrawmerchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.SplashActivity;
import com.telvorix.aidrawmerchant.fragment.HomeFragment;
import com.telvorix.aidrawmerchant.fragment.LoginFragment;
import com.telvorix.aidrawmerchant.retrofit.bean.Distributor;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import org.junit.Test;

/**
 * The start: the manifest's launcher, the privacy dialog, and where the app goes from there.
 */
public class StartTest extends AppTestBase {

    /**
     * Looked up on the splash's own fragment manager, so the result is null until the dialog has
     * been added.
     */
    private static Fragment privacyDialog(SplashActivity splash) {
        return splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
    }

    private static Fragment page(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.page_container);
    }

    @Test
    public void firstStartAsksForPrivacyConsentThenShowsLogin() {
        SplashActivity splash = launchApp();
        // Straight after launch the dialog is not there yet; it shows up only after the idle
        // below.
        assertNull(privacyDialog(splash));
        idleFor(500);
        Fragment dialog = privacyDialog(splash);
        assertNotNull(dialog);
        assertTrue(screenText(splash).contains("《隐私政策》"));

        dialog.requireView().findViewById(R.id.agree_tv).performClick();
        // Agreeing starts MainActivity asynchronously, so the test waits for that start before it
        // checks the flag and takes the activity.
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertFalse(PreferManager.getNeedPopPrivacyDialog());
        MainActivity main = next(splash);
        assertTrue(page(main) instanceof LoginFragment);
        assertTrue(splash.isFinishing());
    }

    @Test
    public void decliningPrivacyEndsTheApp() {
        SplashActivity splash = launchApp();
        idleFor(500);
        privacyDialog(splash).requireView().findViewById(R.id.quit_tv).performClick();
        idleFor(100);
        assertTrue(splash.isFinishing());
        // getNextStartedActivity, unlike peek, takes the pending start; null here proves that
        // declining started no activity at all.
        assertNull(shadowOf(splash).getNextStartedActivity());
        // The flag stays set, so the dialog is shown again on the next start.
        assertTrue(PreferManager.getNeedPopPrivacyDialog());
    }

    @Test
    public void savedLoginIsRefreshedFromTheServerAndOpensHome() {
        loginAs(DISTRIBUTOR_MOBILE);
        // a stale copy of the account, as left by an older session
        PreferManager.login(new Distributor.Builder().distributorId("D1001").title("旧名称")
                .mobile(DISTRIBUTOR_MOBILE).roleType(0).build());
        PreferManager.setNeedPopPrivacyDialog(false);

        MainActivity main = next(startSplash());
        // The stale title saved above has been replaced by the server's, which shows that the
        // splash fetched the account before it opened home.
        assertEquals("星光影像", PreferManager.getLoginDistributor().getTitle());
        assertTrue(page(main) instanceof HomeFragment);
    }

    @Test
    public void savedLoginStillOpensHomeWhenTheServerRefuses() {
        PreferManager.login(new Distributor.Builder().distributorId("D1001").title("星光影像")
                .mobile(DISTRIBUTOR_MOBILE).roleType(0).build());
        // A token the stub server does not accept; even so, the splash must still reach home.
        PreferManager.saveToken("expired-token");
        PreferManager.setNeedPopPrivacyDialog(false);

        MainActivity main = next(startSplash());
        assertTrue(page(main) instanceof HomeFragment);
    }

    /**
     * The saved-login tests set the flag to false beforehand, so no dialog appears and the splash
     * starts the next activity by itself; the helper only waits for that start.
     */
    private static SplashActivity startSplash() {
        SplashActivity splash = launchApp();
        idleFor(500);
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        return splash;
    }
}
