package com.telvorix.aidrawmerchant.album;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.telvorix.aidrawmerchant.AppTestBase;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AlbumActivity;
import com.telvorix.aidrawmerchant.activity.MainActivity;
import com.telvorix.aidrawmerchant.activity.MakeAlbumActivity;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;
import com.telvorix.aidrawmerchant.adapter.AlbumExploreAdapter;
import com.telvorix.aidrawmerchant.fragment.AlbumBrowseFragment;
import com.telvorix.aidrawmerchant.fragment.ChooseLoraFragment;
import com.telvorix.aidrawmerchant.fragment.ChooseThemeFragment;
import com.telvorix.aidrawmerchant.fragment.GivePhotoOrderFragment;
import com.telvorix.aidrawmerchant.fragment.GivePhotoVoucherFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumPaymentFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumUploadMaterialFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumWaitDeliveryFragment;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.FakeMediaProvider;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Making an album (MakeAlbumActivity's five steps), from home: a voucher or an order of the give
 * management page, the baby, themes, payment, the baby's material with the gallery picker, and the
 * waiting step. What the server now holds is asked over HTTP.
 */
public class MakeAlbumTest extends AppTestBase {
    /**
     * Holds the photo files made by photos; JUnit deletes the folder after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void themeStepKeepsTheCountLimitsAndTheChosenThemesFitTheFilters() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = helpOrder(main, "13900000002");
        View theme = chooseLora(album, "姓名：小米");
        View confirm = theme.findViewById(R.id.confirm_to_order_btn);
        // Before any filter, this baby's theme list holds nine themes.
        assertEquals("共9个主题", textOrEmpty(theme, R.id.total_theme_count_tv));
        // 30 photos: 2 to 6 themes
        addTheme(theme, "阳光草坪");
        // One theme is below the minimum of two, so confirm stays disabled until a second theme is
        // added.
        assertFalse(confirm.isEnabled());
        addTheme(theme, "甜美公主");
        assertTrue(confirm.isEnabled());
        // A chosen theme's add button is disabled, so the same theme cannot be added twice.
        assertFalse(themeRow(theme, "甜美公主").findViewById(R.id.add_choose_btn).isEnabled());
        for (String title : new String[]{"居家时光", "新年快乐", "生日派对", "中秋团圆"}) addTheme(theme, title);
        // A seventh theme goes past the six allowed: it is refused with a toast and the count
        // stays at 6.
        addTheme(theme, "国潮醒狮");
        assertEquals("已达到照片数量上限", lastToast());
        assertEquals("已选主题（6）", textOrEmpty(theme, R.id.choose_theme_total_btn));

        // The category filter narrows the list to one theme, but themes chosen earlier stay
        // chosen.
        pickCondition(theme, R.id.category_tv, R.id.category_rv, "古风国潮");
        waitUntil(() -> textOrEmpty(theme, R.id.total_theme_count_tv).equals("共1个主题"));
        assertEquals("古风国潮", textOrEmpty(theme, R.id.category_tv));
        // 中秋团圆 is for 3 years and up
        pickCondition(theme, R.id.age_tv, R.id.age_rv, "2岁");
        waitUntil(() -> textOrEmpty(theme, R.id.total_theme_count_tv).equals("共0个主题"));
        assertTrue(screenText(album).contains("已选主题中有不符合您当前性别年龄的主题，已为您删除"));
        assertEquals("已选主题（5）", textOrEmpty(theme, R.id.choose_theme_total_btn));

        theme.findViewById(R.id.choose_theme_total_btn).performClick();
        // The chosen-themes view is a plain Dialog, not a fragment, so it is found through
        // ShadowDialog.
        Dialog modify = ShadowDialog.getLatestDialog();
        idleFor(50);
        // The dialog repeats the allowed range of 2 to 6 themes.
        assertEquals("2-6", textOrEmpty(modify.getWindow().getDecorView(), R.id.theme_range_tv));
        RecyclerView chosen = modify.findViewById(R.id.themes_rv);
        row(chosen, v -> textOrEmpty(v, R.id.title_tv).equals("阳光草坪")).findViewById(R.id.delete_tv).performClick();
        idleFor(50);
        // Deleting in the dialog updates both the dialog's count and the step's button, from 5 to
        // 4.
        assertEquals("4", textOrEmpty(modify.getWindow().getDecorView(), R.id.selected_theme_num_tv));
        assertEquals("已选主题（4）", textOrEmpty(theme, R.id.choose_theme_total_btn));
        modify.dismiss();

        confirm.performClick();
        MakeAlbumPaymentFragment payment = waitForFragment(album, MakeAlbumPaymentFragment.class);
        // The order the app created is read back by the id it passed to the payment step's
        // arguments.
        JsonObject order = serverGet("distributor/order/orderDetail/" + payment.getArguments().getString("extra_order_id"));
        // Only the four themes left after the filter and the deletion reach the server's order.
        assertEquals("[6,5,2,4]", themeIds(order));
    }

    @Test
    public void paysAnOrderOnceTheAgreementIsTickedThenAsksForMaterial() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100001");
        View payment = waitForFragment(album, MakeAlbumPaymentFragment.class).getView();
        // The price appears only once the order detail has loaded, so the rest of the step is read
        // after it.
        waitUntil(() -> textOrEmpty(payment, R.id.price_tv).equals("¥0"));
        assertEquals("13900000001", textOrEmpty(payment, R.id.package_tv));
        assertEquals("50张照片（含数字人）", textOrEmpty(payment, R.id.package_contain_tv));
        // Worked split of the 50 photos over three themes: 50 / 3 is 16 with 2 left over, and the
        // extra two go to the first two themes, giving 17, 17 and 16.
        assertEquals("[阳光草坪, 居家时光, 新年快乐]", rowTexts(payment.findViewById(R.id.theme_rv), R.id.title_tv).toString());
        // each theme's share of the 50 photos
        assertEquals("[本主题生成17张照片, 本主题生成17张照片, 本主题生成16张照片]",
                rowTexts(payment.findViewById(R.id.theme_rv), R.id.photo_count_tv).toString());

        // The protocol link opens the payment agreement in a WebViewActivity without leaving the
        // step.
        payment.findViewById(R.id.protocol_tv).performClick();
        WebViewActivity agreement = next(album);
        idleFor(100);
        assertEquals("https://h5.app.example/mix/photoPaymentAgreement.html",
                shadowOf((WebView) agreement.findViewById(R.id.content_wv)).getLastLoadedUrl());

        View pay = payment.findViewById(R.id.payment_tv);
        // Pay stays disabled until accept_tv is tapped.
        assertFalse(pay.isEnabled());
        payment.findViewById(R.id.accept_tv).performClick();
        assertTrue(pay.isEnabled());
        pay.performClick();
        waitForFragment(album, MakeAlbumUploadMaterialFragment.class);
        // After paying, the pager moves to the upload step and the server holds state 100 for the
        // order.
        assertEquals(MakeAlbumActivity.TAB_UPLOAD_MATERIAL, processVp(album).getCurrentItem());
        assertEquals(100, serverGet("distributor/order/orderDetail/AO100001").get("state").getAsInt());
    }

    @Test
    public void payingForAChosenBabyGoesStraightToWaiting() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = helpOrder(main, "13900000002");
        View theme = chooseLora(album, "姓名：小米");
        addTheme(theme, "阳光草坪");
        addTheme(theme, "甜美公主");
        theme.findViewById(R.id.confirm_to_order_btn).performClick();
        MakeAlbumPaymentFragment payment = waitForFragment(album, MakeAlbumPaymentFragment.class);
        // LoopBackEvent 5: the voucher list behind reloads without the used voucher
        RecyclerView vouchers = waitForFragment(main, GivePhotoVoucherFragment.class).getView().findViewById(R.id.voucher_rv);
        // The voucher row of this user disappears once its order exists, which proves the list
        // behind reloaded.
        waitUntil(() -> !rowTexts(vouchers, R.id.mobile_tv).contains("13900000002"));
        payment.getView().findViewById(R.id.accept_tv).performClick();
        payment.getView().findViewById(R.id.payment_tv).performClick();

        View waiting = waitForFragment(album, MakeAlbumWaitDeliveryFragment.class).getView();
        // An order made from a baby picked on the first step skips the upload step: after paying,
        // the pager lands on waiting and the server holds state 130.
        assertEquals(MakeAlbumActivity.TAB_WAIT_DELIVERY, processVp(album).getCurrentItem());
        assertEquals("画册制作中，请耐心等待", textOrEmpty(waiting, R.id.desc_tv));
        String orderId = payment.getArguments().getString("extra_order_id");
        assertEquals(130, serverGet("distributor/order/orderDetail/" + orderId).get("state").getAsInt());
    }

    @Test
    public void uploadsTheMaterialOfANewBabyForReview() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100002");
        View upload = waitForFragment(album, MakeAlbumUploadMaterialFragment.class).getView();
        View button = upload.findViewById(R.id.upload_tv);
        assertEquals("上传照片", textOrEmpty(upload, R.id.upload_tv));
        // A boy aged 3, 100 tall and weighing 16; the server's copy is checked against these
        // values below.
        fillBabyInfo(upload, "3", "100", "16");
        // Kept so that the first file's bytes can be compared with what the server stores.
        List<File> frontBust = photos("front", 8);
        pickPhotos(album, upload, R.id.front_bust_rv, frontBust);
        pickPhotos(album, upload, R.id.front_full_rv, photos("full", 1));
        pickPhotos(album, upload, R.id.left_bust_rv, photos("left", 6));
        pickPhotos(album, upload, R.id.right_bust_rv, photos("right", 6));
        // The count is shown against the group's maximum of 15.
        assertEquals("正面半身照（8/15）", textOrEmpty(upload, R.id.front_bust_tv));
        // 8 front bust, 1 full, and 6 each on the left and right are enough to enable the upload.
        assertTrue(button.isEnabled());

        button.performClick();
        // The button's text switches to the review state once the upload has finished.
        waitUntil(() -> textOrEmpty(upload, R.id.upload_tv).equals("审核中"));
        assertEquals("上传成功", lastToast());
        assertFalse(button.isEnabled());
        // under review the grid is read-only: no add cell, no delete buttons
        RecyclerView frontBustRv = upload.findViewById(R.id.front_bust_rv);
        assertEquals(8, frontBustRv.getAdapter().getItemCount());
        // The predicate accepts any cell, so this checks the first photo cell found.
        assertEquals(View.GONE, row(frontBustRv, v -> true).findViewById(R.id.delete_iv).getVisibility());

        JsonObject baby = serverGet("distributor/order/orderBabyInfo/AO100002");
        // fillBabyInfo taps the boy option, which arrives at the server as gender 0.
        assertEquals(0, baby.get("gender").getAsInt());
        assertEquals(3, baby.get("age").getAsInt());
        assertEquals(100, baby.get("height").getAsInt());
        assertEquals(16, baby.get("weight").getAsInt());
        assertEquals(8, baby.getAsJsonArray("frontalBust").size());
        assertEquals(1, baby.getAsJsonArray("frontalFull").size());
        assertEquals(6, baby.getAsJsonArray("leftBust").size());
        assertEquals(6, baby.getAsJsonArray("rightBust").size());
        JsonObject first = baby.getAsJsonArray("frontalBust").get(0).getAsJsonObject();
        // The stored photo downloads with exactly the bytes of the picked file, so the upload sent
        // the file itself.
        assertArrayEquals(Files.readAllBytes(frontBust.get(0).toPath()), download(first.get("url").getAsString()));
        // The upload moves the order from state 100 to 110.
        assertEquals(110, serverGet("distributor/order/orderDetail/AO100002").get("state").getAsInt());
    }

    @Test
    public void uploadIsRefusedWithTooFewPhotosOrAMissingField() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100002");
        View upload = waitForFragment(album, MakeAlbumUploadMaterialFragment.class).getView();
        View button = upload.findViewById(R.id.upload_tv);
        fillBabyInfo(upload, "3", "100", "16");
        pickPhotos(album, upload, R.id.front_bust_rv, photos("front", 8));
        pickPhotos(album, upload, R.id.front_full_rv, photos("full", 1));
        pickPhotos(album, upload, R.id.left_bust_rv, photos("left", 6));
        pickPhotos(album, upload, R.id.right_bust_rv, photos("right", 5));
        // Five right-side photos are one short of six, so upload stays disabled.
        assertFalse(button.isEnabled());
        // up to 15 in a group: the picker allows the rest
        assertEquals(10, pickPhotos(album, upload, R.id.right_bust_rv, photos("right-more", 1)));
        assertTrue(button.isEnabled());

        // front bust: 8 is the least
        RecyclerView frontBustRv = upload.findViewById(R.id.front_bust_rv);
        // Only photo cells show a visible delete button, so this removes one of the eight, leaving
        // 7 against the minimum of 8.
        row(frontBustRv, v -> v.findViewById(R.id.delete_iv).getVisibility() == View.VISIBLE)
                .findViewById(R.id.delete_iv).performClick();
        idleFor(50);
        assertEquals("正面半身照（7/15）", textOrEmpty(upload, R.id.front_bust_tv));
        assertFalse(button.isEnabled());
        pickPhotos(album, upload, R.id.front_bust_rv, photos("front-more", 1));
        assertTrue(button.isEnabled());

        // Clearing one field is enough to disable the button again.
        type(upload, R.id.weight_input, "");
        assertFalse(button.isEnabled());
        // No babyId at the server: nothing was uploaded in this test.
        assertFalse(serverGet("distributor/order/orderBabyInfo/AO100002").has("babyId"));
    }

    @Test
    public void reuploadShowsWhatFailedReviewAndSendsOnlyTheNewPhotos() throws Exception {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100005");
        View upload = waitForFragment(album, MakeAlbumUploadMaterialFragment.class).getView();
        View button = upload.findViewById(R.id.upload_tv);
        // The saved baby info loads asynchronously, and the age appearing marks the load as done.
        waitUntil(() -> textOrEmpty(upload, R.id.age_input).equals("6"));
        // A baby with photos that failed review is offered a resubmit instead of a first upload.
        assertEquals("重新提交", textOrEmpty(upload, R.id.upload_tv));
        assertTrue(upload.findViewById(R.id.female_tv).isSelected());
        assertEquals("118", textOrEmpty(upload, R.id.height_input));
        assertEquals("21", textOrEmpty(upload, R.id.weight_input));
        // baby 505: front bust photo 2 and left bust photo 0 failed review
        assertEquals("正面半身照（7/15）", textOrEmpty(upload, R.id.front_bust_tv));
        assertEquals("照片模糊不清", textOrEmpty(upload, R.id.front_bust_not_passed_reason_tv));
        // Failed photos are listed apart from the rest (one for front bust here) and are not
        // counted in the 7/15.
        assertEquals(1, ((RecyclerView) upload.findViewById(R.id.front_bust_not_passed_rv)).getAdapter().getItemCount());
        assertEquals("左侧半身照（5/15）", textOrEmpty(upload, R.id.left_bust_tv));
        assertEquals("面部有遮挡", textOrEmpty(upload, R.id.left_bust_not_passed_reason_tv));
        assertEquals("正面全身照（1/15）", textOrEmpty(upload, R.id.front_full_tv));
        assertEquals("右侧半身照（6/15）", textOrEmpty(upload, R.id.right_bust_tv));
        // A group with no failed photos hides its failed-photo list.
        assertFalse(upload.findViewById(R.id.right_bust_not_passed_rv).isShown());
        // Two groups are below their minimum, so resubmit stays disabled.
        assertFalse(button.isEnabled());

        // One new photo in each of the two groups that lost one brings both back to their minimum.
        pickPhotos(album, upload, R.id.front_bust_rv, photos("front", 1));
        pickPhotos(album, upload, R.id.left_bust_rv, photos("left", 1));
        assertTrue(button.isEnabled());
        button.performClick();
        waitUntil(() -> textOrEmpty(upload, R.id.upload_tv).equals("审核中"));

        assertEquals(110, serverGet("distributor/order/orderDetail/AO100005").get("state").getAsInt());
        JsonObject baby = serverGet("distributor/order/orderBabyInfo/AO100005");
        assertEquals(505, baby.get("babyId").getAsInt());
        // The server holds the 7 kept front bust photos plus 1 new, and 5 plus 1 on the left; the
        // baby keeps id 505.
        assertEquals(8, baby.getAsJsonArray("frontalBust").size());
        assertEquals(6, baby.getAsJsonArray("leftBust").size());
        assertEquals(6, baby.getAsJsonArray("rightBust").size());
    }

    @Test
    public void picksPhotosFromTheGalleryForAPhotoGroup() throws Exception {
        // Registers the fake MediaStore provider, so the picker's queries see the images added
        // below.
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        for (String name : new String[]{"b1", "b2", "b3"}) addImage("Pictures/", name + ".jpg");
        addImage("DCIM/", "c1.jpg");
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100002");
        View upload = waitForFragment(album, MakeAlbumUploadMaterialFragment.class).getView();
        // Fills the front bust group to 13, which leaves room for 2 in the picker.
        pickPhotos(album, upload, R.id.front_bust_rv, photos("front", 13));

        ShadowActivity.IntentForResult request = openPicker(album, upload, R.id.front_bust_rv);
        // The start was only recorded, so the picker is built by hand from that intent in order to
        // run the real screen.
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class, request.intent).setup().get();
        idleFor(50);
        // The reason for gallery access is shown before the system permission request.
        assertTrue(screenText(picker).contains("需要访问您的相册，用于选择宝宝照片上传"));
        grantRequestedPermissions(picker);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The four images plus the camera tile make five cells.
        waitUntil(() -> grid.getAdapter().getItemCount() == 5);

        // folder filter: the camera tile and the three photos in Pictures
        Spinner folders = picker.findViewById(R.id.toolbar_spinner);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < folders.getCount(); i++) names.add((String) folders.getItemAtPosition(i));
        assertEquals("所有图片", names.get(0));
        assertTrue(names.toString(), names.containsAll(Arrays.asList("Pictures", "DCIM")));
        // The spinner items are the folder names themselves, so indexOf gives the position to
        // select.
        folders.setSelection(names.indexOf("Pictures"));
        waitUntil(() -> grid.getAdapter().getItemCount() == 4);

        // this group has room for 2 more
        tapGrid(grid, 1, R.id.check_iv);
        tapGrid(grid, 2, R.id.check_iv);
        tapGrid(grid, 3, R.id.check_iv);
        assertEquals("最多只能选择2张图片", lastToast());

        // preview the third photo, take the first one back and choose the third instead
        String second = file(grid, 2), third = file(grid, 3);
        tapGrid(grid, 3, R.id.picture_iv);
        AlbumBrowseFragment browse = waitForFragment(picker, AlbumBrowseFragment.class);
        ViewPager pager = browse.getView().findViewById(R.id.picture_vp);
        View check = browse.getView().findViewById(R.id.check_iv);
        // The pager holds photos only: grid cell 3 is pager page 2, because the camera tile takes
        // no page.
        assertEquals(2, pager.getCurrentItem());
        assertFalse(check.isSelected());
        // Page 0 is the first photo ticked in the grid; clicking its check below frees the slot
        // for page 2.
        pager.setCurrentItem(0, false);
        assertTrue(check.isSelected());
        check.performClick();
        pager.setCurrentItem(2, false);
        check.performClick();
        assertTrue(check.isSelected());
        Toolbar toolbar = browse.getView().findViewById(R.id.toolbar);
        // The toolbar's finish action ends the picker and returns the selection.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.finish, 0));

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        List<String> paths = result.getStringArrayListExtra(AlbumActivity.EXTRA_ALBUM_LIST);
        assertEquals(2, paths.size());
        // The result lists the second and then the third photo.
        assertFileUri(second, paths.get(0));
        assertFileUri(third, paths.get(1));
        // The picker's answer is fed to the album by hand, as in pickPhotos.
        shadowOf(album).receiveResult(request.intent, Activity.RESULT_OK, result);
        idleFor(50);
        // 13 plus 2 reaches the group's maximum of 15.
        assertEquals("正面半身照（15/15）", textOrEmpty(upload, R.id.front_bust_tv));
        // full: no add cell any more
        assertEquals(15, ((RecyclerView) upload.findViewById(R.id.front_bust_rv)).getAdapter().getItemCount());
    }

    @Test
    public void cameraTileTakesAPhotoIntoTheGallery() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, MediaStore.AUTHORITY);
        addImage("Pictures/", "b1.jpg");
        // Declares that the device has a camera, so the picker can offer taking a photo.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        MakeAlbumActivity album = openOrder(main, "AO100002");
        View upload = waitForFragment(album, MakeAlbumUploadMaterialFragment.class).getView();
        AlbumActivity picker = Robolectric.buildActivity(AlbumActivity.class,
                openPicker(album, upload, R.id.front_full_rv).intent).setup().get();
        idleFor(50);
        grantRequestedPermissions(picker);
        RecyclerView grid = picker.findViewById(R.id.recycler_view);
        // The single image plus the camera tile.
        waitUntil(() -> grid.getAdapter().getItemCount() == 2);

        // Tapping the camera tile first asks for the CAMERA permission.
        tapGrid(grid, 0, R.id.root_layout);
        assertEquals(Manifest.permission.CAMERA, shadowOf(picker).getLastRequestedPermission().requestedPermissions[0]);
        grantRequestedPermissions(picker);
        // Once permission is granted, the picker starts the capture intent for a result.
        ShadowActivity.IntentForResult camera = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the camera app writes the photo where it was asked to
        File photo = new File(data(output));
        // mkdirs creates the folder that the provider's DATA path points into.
        photo.getParentFile().mkdirs();
        Files.write(photo.toPath(), "camera photo".getBytes(StandardCharsets.UTF_8));
        // A null data intent is enough, because the picker already chose where the photo goes when
        // it made the request.
        shadowOf(picker).receiveResult(camera.intent, Activity.RESULT_OK, null);
        // The new photo shows as a third cell, so the picker reloaded the gallery.
        waitUntil(() -> grid.getAdapter().getItemCount() == 3);
    }

    @Test
    public void waitingStepShowsMakingOrCompleteByOrderState() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        View making = waitForFragment(openOrder(main, "AO100006"), MakeAlbumWaitDeliveryFragment.class).getView();
        assertEquals("画册制作中，请耐心等待", textOrEmpty(making, R.id.desc_tv));
        // imageRes reads which drawable resource the image was created from.
        assertEquals(R.drawable.img_make_album_processing, imageRes(making));

        View complete = waitForFragment(openOrder(main, "AO100008"), MakeAlbumWaitDeliveryFragment.class).getView();
        assertEquals("画册已制作完成，快去选片吧", textOrEmpty(complete, R.id.desc_tv));
        assertEquals(R.drawable.img_make_album_complete, imageRes(complete));
    }

    @Test
    public void anExistingOrderOpensAtTheStepOfItsState() {
        MainActivity main = startLoggedIn(DISTRIBUTOR_MOBILE);
        // Each row holds the order id, the state passed to launch, the pager tab expected, and
        // that tab's fragment class.
        Object[][] orders = {
                {"AO100001", 0, MakeAlbumActivity.TAB_PAYMENT, MakeAlbumPaymentFragment.class},
                {"AO100002", 100, MakeAlbumActivity.TAB_UPLOAD_MATERIAL, MakeAlbumUploadMaterialFragment.class},
                {"AO100006", 130, MakeAlbumActivity.TAB_WAIT_DELIVERY, MakeAlbumWaitDeliveryFragment.class},
        };
        for (Object[] order : orders) {
            // launch gets the state directly, so the step chosen here depends on that argument and
            // not on a list row.
            MakeAlbumActivity.launch(main, (String) order[0], (Integer) order[1]);
            MakeAlbumActivity album = next(main);
            @SuppressWarnings("unchecked")
            Fragment step = waitForFragment(album, (Class<? extends Fragment>) order[3]);
            assertEquals(order[0] + " in state " + order[1], order[2], processVp(album).getCurrentItem());
            if (step instanceof MakeAlbumUploadMaterialFragment) {
                // An order in state 100 offers the first upload, not a resubmit.
                assertEquals("上传照片", textOrEmpty(step.getView(), R.id.upload_tv));
            }
            album.finish();
        }
    }

    // ---- helpers ----

    /** Home → give management → "pending order" list → the voucher row of the user → help order. */
    private static MakeAlbumActivity helpOrder(MainActivity main, String userMobile) {
        main.findViewById(R.id.give_management_tab).performClick();
        RecyclerView vouchers = waitForFragment(main, GivePhotoVoucherFragment.class).getView().findViewById(R.id.voucher_rv);
        // The help-order button sits in the voucher row that shows this user's number.
        row(vouchers, v -> textOrEmpty(v, R.id.mobile_tv).equals(userMobile)).findViewById(R.id.help_order_tv).performClick();
        // The album screen is started asynchronously, so the test waits for that start.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    /** Home → give management → "ordered" list → the order's row. */
    private static MakeAlbumActivity openOrder(MainActivity main, String orderId) {
        main.findViewById(R.id.give_management_tab).performClick();
        // Idling inside the wait lets the tab's page inflate; until then the ordered tab may be
        // missing or hidden.
        waitUntil(() -> {
            idleFor(20);
            return main.findViewById(R.id.ordered_tv) != null && main.findViewById(R.id.ordered_tv).isShown();
        });
        main.findViewById(R.id.ordered_tv).performClick();
        RecyclerView orders = waitForFragment(main, GivePhotoOrderFragment.class).getView().findViewById(R.id.order_rv);
        // Tapping the whole row opens the order.
        row(orders, v -> textOrEmpty(v, R.id.order_number_tv).equals(orderId)).performClick();
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        return next(main);
    }

    /** Picks the baby on the first step; returns the theme step's view. */
    private static View chooseLora(MakeAlbumActivity album, String name) {
        RecyclerView loras = waitForFragment(album, ChooseLoraFragment.class).getView().findViewById(R.id.loras_rv);
        row(loras, v -> textOrEmpty(v, R.id.name_tv).equals(name)).findViewById(R.id.selected_btn).performClick();
        View theme = waitForFragment(album, ChooseThemeFragment.class).getView();
        // Picking a baby moves the pager to the theme tab.
        assertEquals(MakeAlbumActivity.TAB_CHOOSE_THEME, processVp(album).getCurrentItem());
        RecyclerView themes = theme.findViewById(R.id.themes_rv);
        // Themes load asynchronously, so the wait lasts until the list is visible and not empty.
        waitUntil(() -> themes.getVisibility() == View.VISIBLE && themes.getAdapter().getItemCount() > 0);
        return theme;
    }

    private static void addTheme(View themeStep, String title) {
        themeRow(themeStep, title).findViewById(R.id.add_choose_btn).performClick();
        idleFor(50);
    }

    /** Opens a filter of the theme step and taps one of its options. */
    private static void pickCondition(View themeStep, int labelId, int listId, String option) {
        themeStep.findViewById(labelId).performClick();
        idleFor(50);
        row(themeStep.findViewById(listId), v -> textOrEmpty(v, R.id.title_tv).equals(option)).performClick();
        idleFor(50);
    }

    private static View themeRow(View themeStep, String title) {
        // Rows show their titles with a prefix, so the match adds the prefix.
        return row(themeStep.findViewById(R.id.themes_rv), v -> textOrEmpty(v, R.id.title_tv).equals("主题：" + title));
    }

    /** Gender (boy), age, height and weight of the upload step. */
    private static void fillBabyInfo(View upload, String age, String height, String weight) {
        upload.findViewById(R.id.male_tv).performClick();
        type(upload, R.id.age_input, age);
        type(upload, R.id.height_input, height);
        type(upload, R.id.weight_input, weight);
    }

    /**
     * Taps the add cell of a photo group, which opens the gallery picker, and hands back the
     * picker's answer for these files: their file:// paths (full paths here; the picker itself
     * drops the leading slash, which the phone's working directory "/" makes harmless). Returns how
     * many the picker allowed.
     */
    private static int pickPhotos(MakeAlbumActivity album, View upload, int groupId, List<File> files) {
        ShadowActivity.IntentForResult picker = openPicker(album, upload, groupId);
        ArrayList<String> paths = new ArrayList<>();
        for (File file : files) paths.add("file://" + file.getAbsolutePath());
        // The recorded picker request is answered directly, so no AlbumActivity is created.
        shadowOf(album).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(AlbumActivity.EXTRA_ALBUM_LIST, paths));
        idleFor(50);
        // The upload step set this extra when it opened the picker; 0 if it is absent.
        return picker.intent.getIntExtra("max", 0);
    }

    /** Taps the add cell of a photo group; returns the gallery picker it asked for. */
    private static ShadowActivity.IntentForResult openPicker(MakeAlbumActivity album, View upload, int groupId) {
        RecyclerView group = upload.findViewById(groupId);
        // Only the add cell has add_layout visible, so a full group has no cell to tap and row
        // fails.
        row(group, v -> v.findViewById(R.id.add_layout).getVisibility() == View.VISIBLE)
                .findViewById(R.id.add_layout).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(album).getNextStartedActivityForResult();
        assertEquals(AlbumActivity.class.getName(), picker.intent.getComponent().getClassName());
        return picker;
    }

    /** The user allows what the screen asked for in the system's permission dialog. */
    private static void grantRequestedPermissions(Activity activity) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The permission request is recorded as a started activity with
        // ACTION_REQUEST_PERMISSIONS; answering it with the names and results drives the
        // activity's permission callback.
        ShadowActivity.IntentForResult dialog = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, dialog.intent.getAction());
        // Granting in the shadow as well makes later permission checks pass, not only this
        // callback.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        shadowOf(activity).receiveResult(dialog.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results));
        idleFor(50);
    }

    /** A photo in the phone's gallery (MediaStore), in the given folder. */
    private static Uri addImage(String folder, String name) throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH puts the image in that folder, which is how the picker sees Pictures and
        // DCIM as separate folders.
        values.put(MediaStore.Images.Media.RELATIVE_PATH, folder);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The provider holds only a row, so the file at its DATA path is written by hand for the
        // image to be readable.
        File file = new File(data(uri));
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), name.getBytes(StandardCharsets.UTF_8));
        return uri;
    }

    /** Taps a view of a cell of the gallery grid. */
    private static void tapGrid(RecyclerView grid, int position, int viewId) {
        // Scrolling first makes sure the cell is bound; otherwise findViewHolderForAdapterPosition
        // can return null.
        grid.scrollToPosition(position);
        idleFor(50);
        grid.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId).performClick();
        idleFor(50);
    }

    /** The file of the gallery photo a grid cell shows. */
    private static String file(RecyclerView grid, int position) {
        // Looks up the file path through the content uri of the adapter's item.
        return data(((AlbumExploreAdapter) grid.getAdapter()).getItem(position).uri);
    }

    /** Where the gallery keeps a photo. */
    private static String data(Uri uri) {
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            cursor.moveToFirst();
            return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
        }
    }

    private static void assertFileUri(String file, String uri) {
        assertEquals("file://" + file, uri);
    }

    /** Photo files on this machine, each with its own bytes. */
    private List<File> photos(String name, int count) throws IOException {
        List<File> files = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // newFile throws if the name already exists, so the calls within one test use
            // different name prefixes.
            File file = folder.newFile(name + "-" + i + ".jpg");
            // Each file gets its own content, so a download can be matched to the right photo.
            Files.write(file.toPath(), ("photo " + name + " " + i).getBytes(StandardCharsets.UTF_8));
            files.add(file);
        }
        return files;
    }

    private static byte[] download(String url) throws IOException {
        // A plain request without the token: the stored photo's URL has to be fetchable on its
        // own.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    private static int imageRes(View waitingStep) {
        ImageView image = waitingStep.findViewById(R.id.photo_iv);
        // The shadow keeps the resource id the drawable was loaded from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    private static ViewPager2 processVp(MakeAlbumActivity album) {
        return album.findViewById(R.id.process_vp);
    }

    private static <T extends Fragment> T waitForFragment(FragmentActivity activity, Class<T> type) {
        // A one-element array so the lambda can hand out the fragment it found.
        Object[] found = new Object[1];
        waitUntil(() -> {
            // Idling inside the loop lets pending fragment transactions run between checks.
            idleFor(20);
            found[0] = fragment(activity, type);
            // Resumed and not just added, so its view exists and it is the active step.
            return found[0] != null && ((Fragment) found[0]).isResumed();
        });
        return type.cast(found[0]);
    }

    /** The text of the text view `id` under the parent; empty where the parent has none. */
    private static String textOrEmpty(View parent, int id) {
        TextView view = parent.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    /** What the server holds, asked over HTTP with the app's login token. */
    private static JsonObject serverGet(String path) throws Exception {
        return serverWithToken(PreferManager.getToken(), "GET", path, null).getAsJsonObject();
    }

    private static String themeIds(JsonObject orderDetail) {
        List<Integer> ids = new ArrayList<>();
        orderDetail.getAsJsonArray("goodsItems").forEach(g -> ids.add(g.getAsJsonObject().get("themeId").getAsInt()));
        // Spaces are removed, so for example [6, 5] becomes [6,5].
        return ids.toString().replace(" ", "");
    }
}
