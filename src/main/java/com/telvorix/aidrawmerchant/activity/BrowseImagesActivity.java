/*
 * Full-screen viewer that pages through a list of image URLs with ViewPager2, opening at a given
 * index and showing a "current/total" counter in a title bar. Each page is an ImageFragment, and a
 * tap on it calls onImageClick, which toggles the title bar together with immersive fullscreen.
 * The save button downloads the current page's image on a background thread, writes it to a file,
 * inserts it into MediaStore, asks the media scanner to index it and shows a toast on the UI
 * thread.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityBrowseImagesBinding;
import com.telvorix.aidrawmerchant.fragment.ImageFragment;
import com.telvorix.aidrawmerchant.image.ImageUtil;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.MediaDataManager;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

public class BrowseImagesActivity extends BaseActivity<ActivityBrowseImagesBinding> implements ImageFragment.OnImageClickListener {

    private static final String EXTRA_IMG_URLS = "extra_img_urls";
    private static final String EXTRA_POS = "extra_pos";

    /**
     * Filled in getExtras; size mirrors its length, or is 0 when the list is absent.
     */
    private List<String> urls;
    private int pos;
    private int size;
    private View mDecorView;


    public static void launch(Context context, ArrayList<String> urls, int pos) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList(EXTRA_IMG_URLS, urls);
        bundle.putInt(EXTRA_POS, pos);
        goToActivity(context, BrowseImagesActivity.class, bundle);
    }

    @Override
    protected ActivityBrowseImagesBinding getViewBinding() {
        return ActivityBrowseImagesBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void getExtras(Bundle bundle) {
        super.getExtras(bundle);
        urls = bundle.getStringArrayList(EXTRA_IMG_URLS);
        pos = bundle.getInt(EXTRA_POS);
        size = urls != null ? urls.size() : 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(false);
        init();
    }

    private void init() {
        mDecorView = getWindow().getDecorView();
        RelativeLayout.LayoutParams statusBarParams = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        // Moves the title bar down by the status-bar height so it sits below the status bar.
        statusBarParams.topMargin = CommonUtils.getStatusBarHeight(this);
        binding.backIv.setOnClickListener(v -> finish());
        // Positions start at zero, so pos 2 of 5 images shows "3/5".
        binding.titleTv.setText(pos + 1 + "/" + size);
        // The off-screen limit equals the image count, so every page is kept once it has been
        // created.
        binding.viewpager.setOffscreenPageLimit(size);
        binding.viewpager.setAdapter(new ImagePagerAdapter(this));
        // Passing false jumps straight to the start page without a scroll animation.
        binding.viewpager.setCurrentItem(pos, false);
        binding.viewpager.registerOnPageChangeCallback(onPageChangeCallback);
        // Saves whichever page is current at the moment of the tap, not the page the viewer opened
        // on.
        binding.saveBtn.setOnClickListener(view ->
                downloadImg(urls.get(binding.viewpager.getCurrentItem())));

    }

    private void downloadImg(String imageUrl) {
        // Network and file work run off the main thread; only the final toast is posted back to
        // the UI thread.
        new Thread(() -> {
            Bitmap bitmap = getBitmapFromURL(imageUrl);
            // A failed download or decode ends the save with no message.
            if (bitmap == null) {
                return;
            }
            // The current time in milliseconds makes each save's file name distinct.
            String filePath = MediaDataManager.getInstance().getFilePath(MediaDataManager.IMAGE,
                    "telvorix_aidrawmerchant_" + System.currentTimeMillis());
            // Stops without a toast if the bitmap could not be written to the file.
            if (!ImageUtil.saveBitmapToFile(bitmap, 100, filePath)) {
                return;
            }
            try {
                // Adds the image to MediaStore's image collection, using the file path as its
                // title.
                MediaStore.Images.Media.insertImage(getContentResolver(), new File(filePath).getAbsolutePath(), filePath, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Uri uri = Uri.fromFile(new File(filePath));
            // The scan broadcast asks the media scanner to index the saved file.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            runOnUiThread(() -> ToastManager.showToast(this, R.string.save_picture_success));
        }).start();
    }

    @Nullable
    private Bitmap getBitmapFromURL(String imgUrl) {
        try {
            URL url = new URL(imgUrl);
            URLConnection conn = url.openConnection();
            conn.setDoInput(true);
            conn.connect();
            try (InputStream is = conn.getInputStream()) {
                return BitmapFactory.decodeStream(is);
            }
        } catch (IOException e) {
        }
        return null;
    }

    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Keeps the counter in step with swipes, in the same 1-based format as init.
            binding.titleTv.setText(position + 1 + "/" + size);
        }
    };

    @Override
    public void onImageClick() {
        // A visible title bar means the controls are showing, so this hides the navigation and
        // status bars in immersive mode along with the title. Otherwise all flags are cleared with
        // 0 and the title is shown again.
        if (binding.titleLayout.getVisibility() == View.VISIBLE) {
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide navigation bar
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE
            );
            binding.titleLayout.setVisibility(View.GONE);
        } else {
            mDecorView.setSystemUiVisibility(0);
            binding.titleLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An inner class so it can read the activity's urls list; each page gets a new ImageFragment
     * for its URL.
     */
    class ImagePagerAdapter extends FragmentStateAdapter {

        public ImagePagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            return ImageFragment.newInstance(urls.get(position));
        }

        @Override
        public int getItemCount() {
            return urls == null ? 0 : urls.size();
        }
    }
}
