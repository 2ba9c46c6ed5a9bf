/*
 * Shows a list of image URLs as zoomable ViewPager pages, one PhotoView per page inside an
 * inflated frame with a progress bar. instantiateItem builds each page through renderView, which
 * picks a loader by URL scheme (http/https, file, content) and wraps remote URLs with the secret
 * when one is set. It records each page-to-PhotoView pair in mAttachers so the zoom and tap
 * setters can reach live pages. setPrimaryItem tracks the visible page and its PhotoView, which
 * the scale methods act on. Without a secret, a long press offers a download that fetches the
 * image on a worker thread, saves it, adds it to MediaStore and posts a toast on the main thread.
 */
package com.telvorix.aidrawmerchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.image.ImageLoader;
import com.telvorix.aidrawmerchant.image.ImageUtil;
import com.telvorix.aidrawmerchant.retrofit.bean.DesLoaderUrl;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.DialogUtils;
import com.telvorix.aidrawmerchant.utils.MediaDataManager;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.WeakHashMap;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ImagePagerAdapter extends PagerAdapter {

    private ArrayList<String> imgUrls;

    /**
     * Set by setPrimaryItem to the page object the pager reports as primary; null until the pager
     * first calls it.
     */
    public View currentView;

    private Context context;

    /**
     * Remembered from the last instantiateItem so removeView can act outside a pager callback;
     * null until a page has been created.
     */
    private ViewGroup mContainer;

    private int mScreenWidth;

    private int mScreenHeight;

    /**
     * One params object shared by all pages, so each PhotoView fills its container.
     */
    private RelativeLayout.LayoutParams lp;

    /**
     * 非空时按加密链接加载图片，并禁用长按下载
     */
    private String secret;

    /**
     * Defaults to true; applied to each new PhotoView in renderView and pushed to live ones by
     * setZoomEnable.
     */
    private boolean mZoomable;

    private View.OnClickListener mClickListener;

    /**
     * Keys are page frames and values their PhotoViews; weak keys let entries go once a frame is
     * no longer referenced, and destroyItem also removes them explicitly.
     */
    private WeakHashMap<View, PhotoView> mAttachers;

    private GestureDetector.OnGestureListener mOnGestureListener;

    private uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener mViewTapListener;

    private uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener mPhotoTapListener;

    private PhotoView mCurrentPhotoView;

    /**
     * Cached scale of the current PhotoView, refreshed lazily by isCurrentScaling only after a
     * matrix change.
     */
    private float mCurrentScale = 1.0f;

    /**
     * Set by mMatrixChangedListener on any matrix change of any page; cleared when
     * isCurrentScaling re-reads the scale.
     */
    private boolean mCurrentMatrixChanged;

    /**
     * Screen metrics from the top activity, taken when the adapter is built; its first two entries
     * are halved into the decode size requested in renderView.
     */
    private int[] mDisplayMetrics = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity());

    /**
     * The screen height read here later caps each PhotoView's height in renderView.
     */
    public ImagePagerAdapter(Context context, ArrayList<String> imgUrls, String secret,
                             GestureDetector.SimpleOnGestureListener listener) {
        this.context = context;
        this.imgUrls = imgUrls;
        this.secret = secret;
        mScreenWidth = context.getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = context.getResources().getDisplayMetrics().heightPixels;
        lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mZoomable = true;
        mAttachers = new WeakHashMap<>();
    }

    public boolean isZoomable() {
        return mZoomable;
    }

    /**
     * Updates the flag for pages built later and for every PhotoView still held in mAttachers.
     */
    public void setZoomEnable(boolean enable) {
        mZoomable = enable;
        for (PhotoView photoView : mAttachers.values()) {
            photoView.setZoomable(enable);
        }
    }

    public void setOnGestureListener(GestureDetector.OnGestureListener onGestureListener) {
        mOnGestureListener = onGestureListener;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mClickListener = onClickListener;
    }

    /**
     * Like setZoomEnable, applies to live pages now and to later pages through the field;
     * setOnPhotoTapListener follows the same pattern.
     */
    public void setOnViewTapListener(uk.co.senab.photoview.PhotoViewAttacher.OnViewTapListener tapListener) {
        mViewTapListener = tapListener;
        for (PhotoView photoView : mAttachers.values()) {
            photoView.setOnViewTapListener(tapListener);
        }
    }

    public void setOnPhotoTapListener(uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener tapListener) {
        mPhotoTapListener = tapListener;
        for (PhotoView photoView : mAttachers.values()) {
            photoView.setOnPhotoTapListener(tapListener);
        }
    }

    @Override
    public int getCount() {
        // A null list means an empty pager.
        return imgUrls == null ? 0 : imgUrls.size();
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without a parent, then inserted at index 0 of the container; the frame itself
        // is the page key returned to the pager.
        FrameLayout layout = (FrameLayout) View.inflate(container.getContext(), R.layout.item_view_image_browser, null);
        renderView(layout, position);
        container.addView(layout, 0);
        mContainer = container;
        return layout;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        // Dropping the map entry stops the zoom and listener setters from touching a page the
        // pager discarded.
        mAttachers.remove(view);
        container.removeView(view);
    }

    public void removeView(int position) {
        this.destroyItem(mContainer, position, mContainer.getChildAt(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Called by the pager for the page it shows; mCurrentPhotoView becomes that page's PhotoView,
     * or null if the page is not in mAttachers.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        currentView = (View) object;
        if (mAttachers != null) {
            mCurrentPhotoView = mAttachers.get(object);
        }
    }

    public View getCurrentView() {
        return currentView;
    }

    /**
     * Reports whether the current page is zoomed away from 1.0. The scale is re-read only when a
     * matrix change was seen since the last call. E.g. after a pinch to 2.0 the next call reads
     * 2.0 and returns true, and later calls reuse the cached 2.0 without asking the view.
     */
    public boolean isCurrentScaling() {
        boolean scaled = false;
        if (mCurrentPhotoView != null) {
            if (mCurrentMatrixChanged) {
                mCurrentScale = mCurrentPhotoView.getScale();
                mCurrentMatrixChanged = false;
            }

            scaled = mCurrentScale != 1.0f;
        }

        return scaled;
    }

    /**
     * Applies the scale to the current page only when it differs from the present one; nothing
     * happens when no page is current.
     */
    public boolean setScale(float scale) {
        boolean requestLayout = false;
        if (mCurrentPhotoView != null) {
            if (mCurrentPhotoView.getScale() != scale) {
                mCurrentPhotoView.setScale(scale);
                requestLayout = false;
            }
        }
        return requestLayout;
    }

    /**
     * Above 1.0, zoom is enabled and then the scale applied; at or below 1.0, zoom is disabled and
     * the scale applied. E.g. 2.0 turns zooming on and scales to 2.0, while 1.0 locks the page at
     * 1.0. The view is touched only if its zoom state or scale differs from the target.
     */
    public boolean setScaleZoom(float scale) {
        boolean requestLayout = false;
        if (mCurrentPhotoView != null) {
            if (scale > 1.0f) {
                if (!mCurrentPhotoView.canZoom() || mCurrentPhotoView.getScale() != scale) {
                    mCurrentPhotoView.setZoomable(true);
                    mCurrentPhotoView.setScale(scale);
                }
            } else {
                if (mCurrentPhotoView.canZoom() || mCurrentPhotoView.getScale() != scale) {
                    mCurrentPhotoView.setZoomable(false);
                    mCurrentPhotoView.setScale(scale);
                }
            }

        }
        return requestLayout;
    }

    /**
     * Shared by every page's PhotoView, so a matrix change on any page marks the cached scale
     * stale.
     */
    private final PhotoViewAttacher.OnMatrixChangedListener mMatrixChangedListener = new PhotoViewAttacher.OnMatrixChangedListener() {
        @Override
        public void onMatrixChanged(RectF rect) {
            mCurrentMatrixChanged = true;
        }
    };

    /**
     * Each page gets a new PhotoView set up with the current zoom flag and the tap and click
     * listeners; medium and maximum scales are 2x and 3x.
     */
    private void renderView(View layout, final int position) {
        RelativeLayout container = layout.findViewById(R.id.container);
        final ProgressBar bar = layout.findViewById(R.id.progressbar);
        PhotoView imgView = new PhotoView(layout.getContext());
        imgView.setMaxHeight(mScreenHeight);
        imgView.setZoomable(mZoomable);
        imgView.setOnViewTapListener(mViewTapListener);
        imgView.setOnPhotoTapListener(mPhotoTapListener);
        imgView.setOnClickListener(mClickListener);

        imgView.setMediumScale(2.0f);
        imgView.setMaximumScale(3.0f);
        imgView.setOnMatrixChangeListener(mMatrixChangedListener);

        // With a secret set, the long-press listener is removed so no download is offered.
        // Otherwise the long press looks up this page's URL when it fires.
        if (TextUtils.isEmpty(secret)) {
            imgView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    String imgUrl = imgUrls.get(position);
                    showDownloadDialog(imgUrl);
                    return true;
                }
            });
        } else {
            imgView.setOnLongClickListener(null);
        }

        container.addView(imgView, lp);
        // Registered before loading starts, so the setters reach this page while its image is
        // still loading.
        mAttachers.put(layout, imgView);
        String imgUrl = imgUrls.get(position);

        // 协议相对链接补全为 https
        if (imgUrl.startsWith("//")) {
            imgUrl = "https:" + imgUrl;
        }

        // Remote URLs use a resource disk cache, and with a secret the URL is wrapped in a
        // DesLoaderUrl. File and content URLs skip disk caching, and any other scheme loads
        // nothing and leaves the progress bar showing. The decode size is half of each metric,
        // e.g. 1080 by 2400 requests 540 by 1200.
        if (URLUtil.isHttpUrl(imgUrl) || URLUtil.isHttpsUrl(imgUrl)) {
            ImageLoader imageLoader = new ImageLoader(imgView.getContext(), imgView, null,
                    DiskCacheStrategy.RESOURCE);
            if (TextUtils.isEmpty(secret)) {
                imageLoader.load(imgUrl, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(bar));
            } else {
                DesLoaderUrl desLoaderUrl = new DesLoaderUrl(imgUrl, secret);
                imageLoader.load(desLoaderUrl, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL,
                        ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(bar));
            }
        } else if (URLUtil.isFileUrl(imgUrl)) {
            String path = imgUrl.substring("file://".length());
            File f = new File(path);
            ImageLoader imageLoader = new ImageLoader(imgView.getContext(), imgView, DiskCacheStrategy.NONE,
                    false);
            imageLoader.load(f, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL,
                    ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(bar));
        } else if (URLUtil.isContentUrl(imgUrl)) {
            Uri uri = Uri.parse(imgUrl);
            ImageLoader imageLoader = new ImageLoader(imgView.getContext(), imgView, DiskCacheStrategy.NONE,
                    false);
            imageLoader.load(uri, mDisplayMetrics[0] / 2, mDisplayMetrics[1] / 2, ImageLoader.ImageShape.NORMAL,
                    ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER, new CustomOnLoadListener(bar));
        }
    }

    /**
     * Returns early when there is no context or its activity is finishing, so no dialog is shown
     * on a closing activity.
     */
    private void showDownloadDialog(String imgUrl) {
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            return;
        }
        DialogUtils.createBtnDialog(context, null,
                context.getString(R.string.download_img),
                context.getString(R.string.confirm),
                context.getString(R.string.cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button starts the download; any other button just
                        // closes the dialog.
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                downloadImg(imgUrl);
                                break;
                        }
                    }
                }).show();

    }

    /**
     * Runs on a new thread to keep the network read and file write off the main thread, and a
     * failed fetch or save ends silently with no toast. The file name uses the current time in
     * milliseconds to keep names apart. A MediaStore insert failure is only logged; the scan
     * broadcast still runs and the success toast is then posted to the main thread.
     */
    private void downloadImg(String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = getBitmapFromURL(url);
                if (bitmap == null) {
                    return;
                }
                String fileName = "telvorix_" + System.currentTimeMillis();
                String filePath = MediaDataManager.getInstance().getFilePath(MediaDataManager.IMAGE,
                        fileName);
                if (!ImageUtil.saveBitmapToFile(bitmap, 100, filePath)) {
                    return;
                }

                try {
                    MediaStore.Images.Media.insertImage(context.getContentResolver(),
                            new File(filePath).getAbsolutePath(), filePath, null);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                Uri uri = Uri.fromFile(new File(filePath));
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
                context.sendBroadcast(intent);
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        ToastManager.showToast(BaseApplication.getAppInstance(), R.string.save_picture_success);
                    }
                });

            }
        }).start();
    }

    /**
     * Hides its page's progress bar once the image loads; on failure the bar stays visible.
     */
    private class CustomOnLoadListener implements ImageLoader.OnLoadListener {

        private ProgressBar bar;

        public CustomOnLoadListener(ProgressBar bar) {
            this.bar = bar;
        }

        @Override
        public void onLoaded() {
            bar.setVisibility(View.GONE);
        }

        @Override
        public void onFail() {

        }
    }

    /**
     * Opens a plain URL connection and decodes the stream, closing it with try-with-resources. An
     * IOException returns null, and so does data BitmapFactory cannot decode.
     */
    private Bitmap getBitmapFromURL(String src) {
        try {
            URL url = new URL(src);
            URLConnection connection = url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream inputStream = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inputStream);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * POSITION_NONE makes the pager treat every page as gone on notifyDataSetChanged, so all pages
     * are rebuilt from imgUrls.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
