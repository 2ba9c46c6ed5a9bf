package com.telvorix.aidrawmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import com.telvorix.aidrawmerchant.activity.SplashActivity;

import org.junit.Test;

/**
 * The README's start command, not a test: with the stub server running, Robolectric (standing in
 * for the device) starts the app from its manifest launcher, waits the splash delay and prints what
 * the screen shows; on a first start it agrees to the privacy dialog and prints the next screen.
 * Run it with: mvn -B -q test -Dtest=AppStart
 */
public class AppStart extends AppTestBase {
    @Test
    public void start() {
        SplashActivity splash = launchApp();
        print("start", splash);
        idleFor(500);
        print("after the splash delay", splash);
        androidx.fragment.app.Fragment privacy = ((FragmentActivity) splash).getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        if (privacy != null) {
            privacy.requireView().findViewById(R.id.agree_tv).performClick();
            waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        }
        Activity main = next(splash);
        idleFor(100);
        print("after agreeing", main);
    }

    private static void print(String moment, Activity activity) {
        System.out.println("=== " + activity.getClass().getSimpleName() + ", " + moment + " ===");
        System.out.println(screenText(activity));
    }
}
