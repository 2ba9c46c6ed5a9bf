package com.telvorix.aidrawmerchant.delivery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.ImageDecoder;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.StubServerProcess;
import com.telvorix.aidrawmerchant.activity.BrowseImagesActivity;
import com.telvorix.aidrawmerchant.activity.DeliveryPhotoDetailActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.PickPhotoActivity;
import com.telvorix.aidrawmerchant.activity.PickPhotoDetailActivity;
import com.telvorix.aidrawmerchant.fragment.GivePhotoOrderFragment;
import com.telvorix.aidrawmerchant.fragment.ImageFragment;
import com.telvorix.aidrawmerchant.fragment.PickPhotoDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowImageDecoder;
import org.robolectric.shadows.ShadowToast;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The finished photos of an order: picking them (145) and delivering (150), viewing the delivered
 * photos and the baby-info link, and browsing and saving one of them.
 */
public class DeliveryTest extends AppTestBase {
    private static final String TO_PICK = "AO100007";
    private static final String DELIVERED = "AO100008";

    /**
     * The order's 20 photos are picked in the grid and on the detail pages (check, uncheck, the
     * original image, delete), then delivered: the server holds exactly the picked photos.
     */
    @Test
    public void pickAndDeliverPhotos() throws Exception {
        PickPhotoActivity pick = openPick();
        assertEquals(24, photoCount(pick));
        pickInGrid(pick, 19);
        assertEquals("提交（19/20）", text(pick, R.id.submit_tv));
        // short of the order's number submit is off
        assertFalse(pick.findViewById(R.id.submit_tv).isEnabled());

        // the detail pages open at the tapped photo: the 20th is checked there, the first unchecked
        ActivityController<PickPhotoDetailActivity> detail = openDetail(pick, 19);
        PickPhotoDetailFragment page = currentPage(detail.get());
        page.getView().findViewById(R.id.checked_tv).performClick();
        idleFor(100);
        ViewPager2 pager = detail.get().findViewById(R.id.pick_photo_vp);
        pager.setCurrentItem(0, false);
        idleFor(100);
        page = currentPage(detail.get());
        assertTrue(page.getView().findViewById(R.id.checked_tv).isSelected());
        page.getView().findViewById(R.id.checked_tv).performClick();
        idleFor(100);

        // the original image of a page, and deleting an unpicked photo (the last one)
        pager.setCurrentItem(23, false);
        idleFor(100);
        page = currentPage(detail.get());
        TextView originalPhoto = page.getView().findViewById(R.id.original_photo_tv);
        originalPhoto.performClick();
        waitUntil(() -> "已完成".contentEquals(originalPhoto.getText()));
        page.getView().findViewById(R.id.delete_tv).performClick();
        idleFor(100);
        String deleted = original(TO_PICK, 23);
        page.getChildFragmentManager().findFragmentByTag("deleteDialog").getView().findViewById(R.id.confirm_tv).performClick();
        waitUntil(() -> ((ViewPager2) detail.get().findViewById(R.id.pick_photo_vp)).getAdapter().getItemCount() == 23);
        assertFalse(originals(TO_PICK).contains(deleted));

        // back on the list: the picks made on the detail pages, the list reloaded without the deleted photo
        finishForResult(detail, pick);
        waitUntil(() -> photoCount(pick) == 23);
        assertEquals("提交（19/20）", text(pick, R.id.submit_tv));
        assertFalse(checkBox(pick, 0).isSelected());
        assertTrue(checkBox(pick, 19).isSelected());
        pickInGrid(pick, 20);
        assertEquals("提交（20/20）", text(pick, R.id.submit_tv));
        assertTrue(pick.findViewById(R.id.submit_tv).isEnabled());
        // at it every other photo is
        assertFalse(checkBox(pick, 20).isEnabled());
        Set<String> picked = new HashSet<>(originals(TO_PICK).subList(0, 20));

        ShadowToast.reset();
        pick.findViewById(R.id.submit_tv).performClick();
        waitUntil(() -> "提交成功".equals(lastToast()));
        assertTrue(pick.isFinishing());
        assertEquals(150, orderState(DISTRIBUTOR_MOBILE, TO_PICK));
        Set<String> delivered = new HashSet<>();
        for (JsonElement photo : getArray("distributor/order/deliveredPhoto/v2/" + TO_PICK)) {
            delivered.add(photo.getAsJsonObject().get("original").getAsString());
        }
        assertEquals(picked, delivered);
    }

    /** A delivered order's photos fill the grid, and the baby-info link opens in another app. */
    @Test
    public void viewDeliveredPhotos() throws Exception {
        DeliveryPhotoDetailActivity screen = openDelivered();
        RecyclerView grid = screen.findViewById(R.id.photo_rv);
        assertEquals(getArray("distributor/order/deliveredPhoto/v2/" + DELIVERED).size(), grid.getAdapter().getItemCount());
        assertTrue(grid.getChildCount() > 0);

        // the link works once it has come from the server
        waitUntil(() -> {
            screen.findViewById(R.id.copy_link_tv).performClick();
            return shadowOf(screen).peekNextStartedActivity() != null;
        });
        Intent view = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // the server's file of the order's baby (501)
        assertTrue(view.getDataString(), view.getDataString().startsWith(StubServerProcess.baseUrl() + "files/babyinfo-501-"));
    }

    /** A delivered photo opens the image browser on all of them; saving puts the image into MediaStore. */
    @Test
    @Config(shadows = FileImageDecoder.class)
    public void browseAndSaveImage() throws Exception {
        DeliveryPhotoDetailActivity delivered = openDelivered();
        RecyclerView grid = delivered.findViewById(R.id.photo_rv);
        int count = grid.getAdapter().getItemCount();
        grid.getChildAt(1).performClick();
        BrowseImagesActivity browse = next(delivered);
        idleFor(100);
        assertEquals("2/" + count, text(browse, R.id.title_tv));
        ViewPager2 pager = browse.findViewById(R.id.viewpager);
        assertEquals(count, pager.getAdapter().getItemCount());
        assertNotNull(fragment(browse, ImageFragment.class));

        ShadowContentResolver resolver = shadowOf(browse.getContentResolver());
        browse.findViewById(R.id.save_btn).performClick();
        waitUntil(() -> !resolver.getInsertStatements().isEmpty() && "图片已保存到相册".equals(lastToast()));
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
    }

    /**
     * Robolectric's image decoder can't open a file by its descriptor on SDK 35, which is how
     * MediaStore.Images.Media.insertImage reads the saved file; this reads the same file as a stream.
     */
    @Implements(ImageDecoder.class)
    public static class FileImageDecoder extends ShadowImageDecoder {
        @Implementation
        protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                              ImageDecoder.Source src) {
            return ImageDecoder_nCreateInputStream(new FileInputStream(fd), new byte[16 * 1024], src);
        }
    }

    // ---- the path through the screens ----

    /** Home → give management → ordered → the tab of the order's state → the row's action. */
    private static Activity openFromOrderRow(String tab, String orderId) {
        MainActivity main = openOrdered(DISTRIBUTOR_MOBILE);
        View orders = fragment(main, GivePhotoOrderFragment.class).getView();
        row(orders.findViewById(R.id.order_tab_rv), tab).performClick();
        row(orders.findViewById(R.id.order_rv), orderId).findViewById(R.id.state_action_tv).performClick();
        return next(main);
    }

    private static PickPhotoActivity openPick() {
        PickPhotoActivity pick = (PickPhotoActivity) openFromOrderRow("待选片", TO_PICK);
        waitUntil(() -> grid(pick, 0) != null && grid(pick, 0).getChildCount() > 0);
        return pick;
    }

    private static DeliveryPhotoDetailActivity openDelivered() {
        DeliveryPhotoDetailActivity screen = (DeliveryPhotoDetailActivity) openFromOrderRow("已完成", DELIVERED);
        waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.photo_rv)).getChildCount() > 0);
        return screen;
    }

    /** Checks photos in the grid, in list order, until the given number is picked. */
    private static void pickInGrid(PickPhotoActivity pick, int picked) {
        for (int i = 0; picked > pickedCount(pick); i++) {
            View box = checkBox(pick, i);
            if (!box.isSelected()) {
                box.performClick();
                idleFor(50);
            }
        }
    }

    private static int pickedCount(PickPhotoActivity pick) {
        String text = text(pick, R.id.submit_tv);
        return Integer.parseInt(text.replaceAll("^\\D*(\\d+)/.*$", "$1"));
    }

    /** The check box of the n-th photo over all results, scrolled into view. */
    private static View checkBox(PickPhotoActivity pick, int n) {
        return photoItem(pick, n).findViewById(R.id.checked_tv);
    }

    private static View photoItem(PickPhotoActivity pick, int n) {
        RecyclerView results = pick.findViewById(R.id.pick_photo_rv);
        for (int r = 0; r < results.getAdapter().getItemCount(); r++) {
            results.scrollToPosition(r);
            idleFor(50);
            RecyclerView photos = grid(pick, r);
            int size = photos.getAdapter().getItemCount();
            if (n < size) {
                return photos.getChildAt(n);
            }
            n -= size;
        }
        throw new AssertionError("no such photo");
    }

    /** The photo grid of the r-th result, if it is laid out. */
    private static RecyclerView grid(PickPhotoActivity pick, int r) {
        RecyclerView results = pick.findViewById(R.id.pick_photo_rv);
        RecyclerView.ViewHolder holder = results.findViewHolderForAdapterPosition(r);
        return holder == null ? null : holder.itemView.findViewById(R.id.photo_rv);
    }

    private static int photoCount(PickPhotoActivity pick) {
        RecyclerView results = pick.findViewById(R.id.pick_photo_rv);
        int count = 0;
        for (int r = 0; r < results.getAdapter().getItemCount(); r++) {
            results.scrollToPosition(r);
            idleFor(50);
            count += grid(pick, r).getAdapter().getItemCount();
        }
        return count;
    }

    /** Taps the n-th photo; the detail screen is started for a result. */
    private static ActivityController<PickPhotoDetailActivity> openDetail(PickPhotoActivity pick, int n) {
        photoItem(pick, n).findViewById(R.id.photo_iv).performClick();
        Intent intent = shadowOf(pick).peekNextStartedActivityForResult().intent;
        ActivityController<PickPhotoDetailActivity> detail = Robolectric.buildActivity(PickPhotoDetailActivity.class, intent).setup();
        idleFor(100);
        return detail;
    }

    private static PickPhotoDetailFragment currentPage(PickPhotoDetailActivity detail) {
        ViewPager2 pager = detail.findViewById(R.id.pick_photo_vp);
        long id = pager.getAdapter().getItemId(pager.getCurrentItem());
        return (PickPhotoDetailFragment) detail.getSupportFragmentManager().findFragmentByTag("f" + id);
    }

    /** The detail screen finishes (back) and its result reaches the list. */
    private static void finishForResult(ActivityController<PickPhotoDetailActivity> detail, PickPhotoActivity pick) {
        detail.get().finish();
        Intent request = shadowOf(pick).getNextStartedActivityForResult().intent;
        shadowOf(pick).receiveResult(request, shadowOf(detail.get()).getResultCode(), shadowOf(detail.get()).getResultIntent());
        detail.pause().stop().destroy();
        idleFor(100);
    }

    // ---- what the server holds ----

    /** The original photo URLs of the order's results, in list order. */
    private static List<String> originals(String orderId) throws Exception {
        List<String> urls = new ArrayList<>();
        JsonObject list = server(DISTRIBUTOR_MOBILE, "POST", "distributor/delivery/listUpscaleResultV2",
                "{\"parentOrderId\":\"" + orderId + "\"}").getAsJsonObject();
        for (JsonElement order : list.getAsJsonArray("orders")) {
            for (JsonElement photo : order.getAsJsonObject().getAsJsonArray("photos")) {
                urls.add(photo.getAsJsonObject().get("original").getAsString());
            }
        }
        return urls;
    }

    private static String original(String orderId, int n) throws Exception {
        return originals(orderId).get(n);
    }

    private static JsonArray getArray(String path) throws Exception {
        return server(DISTRIBUTOR_MOBILE, "GET", path, null).getAsJsonArray();
    }
}
