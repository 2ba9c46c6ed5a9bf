/*
 * Follows every agreement link the app offers and checks the WebViewActivity it starts: the URL
 * loaded into content_wv and the text in page_title_tv. The links in the privacy dialog and on the
 * login page are ClickableSpans in a text view. tapLink finds the span that begins at a label and
 * calls its onClick directly, while the drawer entries are plain buttons. The dialog's pages carry
 * a title, while the login page and the drawer pass an empty one.
 */
package com.telvorix.aidrawmerchant.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.SplashActivity;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;

import org.junit.Test;

/** The agreement and privacy pages open in WebViewActivity with the caller's URL and title. */
public class AgreementPagesTest extends AppTestBase {

    @Test
    public void privacyDialogAndLoginPageOpenTheirPages() {
        SplashActivity splash = launchApp();
        idleFor(500);
        Fragment privacy = splash.getSupportFragmentManager().findFragmentByTag("PrivacyDialog");
        TextView privacyText = privacy.requireView().findViewById(R.id.privacy_text_tv);
        tapLink(privacyText, "《用户协议》");
        assertOpened(splash, "https://h5.merchant.example/eula/photoMerchant.html", "用户协议");
        tapLink(privacyText, "《隐私政策》");
        assertOpened(splash, "https://h5.merchant.example/privacy/photoMerchant.html", "隐私政策");

        // Agreeing moves the splash on to MainActivity, whose login page has its own agreement
        // text under the same view id.
        privacy.requireView().findViewById(R.id.agree_tv).performClick();
        waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = next(splash);
        idleFor(100);
        // The same id as in the dialog, but looked up in MainActivity, so this is the login page's
        // copy of the text.
        TextView agreement = main.findViewById(R.id.privacy_text_tv);
        tapLink(agreement, "《使用协议》");
        assertOpened(main, "https://h5.app.example/eula/photoMerchant.html", "");
        tapLink(agreement, "《隐私政策》");
        assertOpened(main, "https://h5.app.example/privacy/photoMerchant.html", "");
    }

    @Test
    public void drawerOpensTheAgreementPages() {
        MainActivity main = startLoggedIn(SERVICE_POINT_MOBILE);
        main.findViewById(R.id.drawer_btn).performClick();
        idleFor(500);
        // The drawer was opened and idled first, so its buttons are laid out and clickable.
        main.findViewById(R.id.eula_btn).performClick();
        assertOpened(main, "https://h5.merchant-app.example/eula/photoMerchant.html", "");
        main.findViewById(R.id.privacy_btn).performClick();
        assertOpened(main, "https://h5.merchant-app.example/privacy/photoMerchant.html", "");
    }

    /** Taps the link that starts at the label in the text view. */
    private static void tapLink(TextView view, String label) {
        Spanned text = (Spanned) view.getText();
        // indexOf finds the first occurrence, so a label that appears twice is matched where it
        // first appears.
        int start = text.toString().indexOf(label);
        for (ClickableSpan span : text.getSpans(start, start + 1, ClickableSpan.class)) {
            // getSpans returns every span that overlaps the range, so only a span that starts
            // exactly at the label counts; a span that merely covers the label is skipped.
            if (text.getSpanStart(span) == start) {
                span.onClick(view);
                return;
            }
        }
        throw new AssertionError("no link at " + label);
    }

    /** The page `from` opened asked its WebView for the URL and shows the title. */
    private static void assertOpened(Activity from, String url, String title) {
        // Called right after each click, so the activity checked here is the one that click
        // started.
        WebViewActivity page = next(from);
        // Lets the new page finish creating and load its URL before the WebView's shadow is read.
        idleFor(100);
        WebView webView = page.findViewById(R.id.content_wv);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals(title, ((TextView) page.findViewById(R.id.page_title_tv)).getText().toString());
    }
}
