package com.telvorix.aidrawmerchant.review;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoDetailActivity;
import com.telvorix.aidrawmerchant.activity.ReviewPhotoListActivity;
import com.telvorix.aidrawmerchant.fragment.GivePhotoFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Reviewing a baby's uploaded photos: the pending-review banner, the list of orders waiting for
 * review, the photo groups, each photo's pass or fail, and the whole baby info's pass or fail.
 */
public class ReviewPhotoTest extends AppTestBase {
    /** Screens this test opened; the review screen stays subscribed to events until it is destroyed. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) screen.pause().stop().destroy();
        }
    }

    /** A distributor passes photos one after another, sees them marked, and passes the baby info: the order moves on to 110. */
    @Test
    public void distributorReviewsAndPassesBabyInfo() throws Exception {
        ActivityController<ReviewPhotoActivity> review = openReview(DISTRIBUTOR_MOBILE, "AO100003");
        // four groups, the first one's photos all waiting for review
        assertEquals(4, ((RecyclerView) review.get().findViewById(R.id.photo_rv)).getAdapter().getItemCount());
        assertTrue(screenText(review.get()).contains("正面半身照"));
        assertEquals("未审核", photoState(review, 0));

        ActivityController<ReviewPhotoDetailActivity> detail = openPhoto(review, 0);
        ReviewPhotoDetailActivity screen = detail.get();
        assertEquals("正面半身照", text(screen, R.id.title_tv));
        clickForToast(screen.findViewById(R.id.pass_tv), "审核成功");
        assertEquals(1, photo(DISTRIBUTOR_MOBILE, "AO100003", "frontalBust", 0).get("distributorAuditState").getAsInt());
        // the screen stepped on to the next unreviewed photo, which the second pass audits
        clickForToast(screen.findViewById(R.id.pass_tv), "审核成功");
        assertEquals(1, photo(DISTRIBUTOR_MOBILE, "AO100003", "frontalBust", 1).get("distributorAuditState").getAsInt());

        // going back reloads the groups
        back(detail, review);
        waitUntil(() -> "合格".equals(photoState(review, 0)));
        assertEquals("合格", photoState(review, 1));
        assertEquals("未审核", photoState(review, 2));

        clickForToast(review.get().findViewById(R.id.pass_tv), "审核成功");
        assertEquals(110, orderState(DISTRIBUTOR_MOBILE, "AO100003"));
        assertEquals(0, get(DISTRIBUTOR_MOBILE, "distributor/order/waitingAuditOrderCount").get("count").getAsInt());
    }

    /**
     * A service point fails a photo with a reason from the list; the server keeps the reason, a
     * baby info holding a failed photo can't be passed, and failing it sends the order back (120).
     */
    @Test
    public void failedPhotoCarriesItsReason() throws Exception {
        ActivityController<ReviewPhotoActivity> review = openReview(SERVICE_POINT_MOBILE, "AO200001");
        ActivityController<ReviewPhotoDetailActivity> detail = openPhoto(review, 0);
        ReviewPhotoDetailActivity screen = detail.get();

        screen.findViewById(R.id.not_pass_tv).performClick();
        idleFor(100);
        assertTrue(screenText(screen).contains("面部有遮挡"));
        ShadowToast.reset();
        clickText(screen, "面部有遮挡");
        waitUntil(() -> "审核成功".equals(lastToast()));
        JsonObject failed = photo(SERVICE_POINT_MOBILE, "AO200001", "frontalBust", 0);
        assertEquals(2, failed.get("distributorAuditState").getAsInt());
        assertEquals("面部有遮挡", failed.get("failedReason").getAsString());

        back(detail, review);
        waitUntil(() -> "不合格".equals(photoState(review, 0)));

        review.get().findViewById(R.id.pass_tv).performClick();
        waitUntil(() -> screenText(review.get()).contains("存在不合格的照片，不能审核通过"));
        assertEquals(105, orderState(SERVICE_POINT_MOBILE, "AO200001"));

        clickForToast(review.get().findViewById(R.id.not_pass_tv), "审核成功");
        assertEquals(120, orderState(SERVICE_POINT_MOBILE, "AO200001"));
    }

    // ---- the path through the screens ----

    /** Home → give-management tab → pending-review banner → the order's "review now". */
    private ActivityController<ReviewPhotoActivity> openReview(String mobile, String orderId) {
        MainActivity main = startLoggedIn(mobile);
        main.findViewById(R.id.give_management_tab).performClick();
        waitUntil(() -> givePhoto(main) != null && givePhoto(main).getView() != null
                && givePhoto(main).getView().findViewById(R.id.pending_review_photo_layout).getVisibility() == View.VISIBLE);
        View banner = givePhoto(main).getView().findViewById(R.id.pending_review_photo_layout);
        assertEquals("1", text(banner, R.id.pending_review_photo_count_tv));
        banner.performClick();
        ReviewPhotoListActivity list = next(main);
        row(list.findViewById(R.id.order_rv), orderId).findViewById(R.id.state_action_tv).performClick();
        ActivityController<ReviewPhotoActivity> review = nextController(list);
        waitUntil(() -> firstGroup(review) != null && firstGroup(review).getChildCount() > 0);
        return review;
    }

    /** The audit state shown on the n-th photo of the first group. */
    private static String photoState(ActivityController<ReviewPhotoActivity> review, int n) {
        return text(firstGroup(review).getChildAt(n), R.id.state_tv);
    }

    private static RecyclerView firstGroup(ActivityController<ReviewPhotoActivity> review) {
        RecyclerView groups = review.get().findViewById(R.id.photo_rv);
        return groups.getChildCount() == 0 ? null : groups.getChildAt(0).findViewById(R.id.child_rv);
    }

    /** Taps the n-th photo of the first group; the review screen goes to the back. */
    private ActivityController<ReviewPhotoDetailActivity> openPhoto(ActivityController<ReviewPhotoActivity> review, int n) {
        firstGroup(review).getChildAt(n).findViewById(R.id.photo_iv).performClick();
        ActivityController<ReviewPhotoDetailActivity> detail = nextController(review.get());
        review.pause().stop();
        waitUntil(() -> detail.get().findViewById(R.id.pass_tv).getVisibility() == View.VISIBLE);
        return detail;
    }

    /** Leaves the child screen as Android does: the parent comes back before the child is destroyed. */
    private static void back(ActivityController<? extends Activity> child, ActivityController<? extends Activity> parent) {
        child.get().finish();
        child.pause();
        parent.restart().resume();
        child.stop().destroy();
    }

    @SuppressWarnings("unchecked")
    private <T extends Activity> ActivityController<T> nextController(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started by " + from);
        try {
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
            opened.add(screen);
            return screen;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    private static GivePhotoFragment givePhoto(MainActivity main) {
        return fragment(main, GivePhotoFragment.class);
    }

    /** Clicks and waits for the screen's answer to show as a new toast. */
    private static void clickForToast(View view, String toast) {
        ShadowToast.reset();
        view.performClick();
        waitUntil(() -> toast.equals(lastToast()));
    }

    /** Clicks the shown text view (in the activity or one of its dialogs) with exactly this text. */
    private static void clickText(Activity activity, String text) {
        for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && click(dialog.getWindow().getDecorView(), text)) return;
        }
        if (!click(activity.getWindow().getDecorView(), text)) throw new AssertionError("no view shows " + text);
    }

    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view.performClick();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (click(group.getChildAt(i), text)) return true;
        }
        return false;
    }

    // ---- what the server holds ----

    private static JsonObject photo(String mobile, String orderId, String group, int n) throws Exception {
        return get(mobile, "distributor/order/orderBabyInfo/" + orderId).getAsJsonArray(group).get(n).getAsJsonObject();
    }

    private static JsonObject get(String mobile, String path) throws Exception {
        return server(mobile, "GET", path, null).getAsJsonObject();
    }
}
