/*
 * Shows one image from a URL string in a photo view. newInstance stores the URL in the fragment
 * arguments, onCreate reads it back, and the first onResume loads it. The load is guarded by the
 * inherited isFirstLoading flag, so later resumes do not reload. showImage picks the source type
 * by URL scheme and sizes the load to the screen. A tap on the photo is forwarded to the host
 * context when it implements OnImageClickListener.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.databinding.FragmentImageBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.image.ImageLoader;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

import java.io.File;

public class ImageFragment extends BaseFragment<FragmentImageBinding> {

    /** 图片链接参数key*/
    private static final String EXTRA_URL = "extra_url";

    /** 图片链接*/
    private String url;

    /**
     * The URL goes into arguments rather than a field so it survives when the system recreates the
     * fragment, since onCreate reads it from getArguments.
     */
    public static ImageFragment newInstance(String url) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_URL,url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected FragmentImageBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentImageBinding.inflate(inflater,container,false);
    }

    private OnImageClickListener onImageClickListener;

    public interface OnImageClickListener{
        void onImageClick();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The listener stays null if the host does not implement OnImageClickListener, and taps
        // are then ignored.
        if(context instanceof OnImageClickListener){
            onImageClickListener = (OnImageClickListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is used without a null check, so the fragment must be created through
        // newInstance.
        url = getArguments().getString(EXTRA_URL);

    }

    @Override
    protected void initView(View rootView) {
        binding.photoBiv.setOnPhotoTapListener((view,x,y) ->{
            if(null != onImageClickListener){
                onImageClickListener.onImageClick();
            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // isFirstLoading comes from BaseFragment; clearing it before loading makes the load run
        // once per instance.
        if(isFirstLoading){
            isFirstLoading = false;
            showImage(url);
        }
    }

    private void showImage(String url){
        // Remote http or https URLs use the loader's default caching. The target size is the
        // screen width and height, elements 0 and 1 of getScreenDisplayMetrics, with fit-center
        // scaling.
        if(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url)){
            new ImageLoader(getActivity(),binding.photoBiv)
                    .load(url,  CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0], CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1], ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER,null);

        }else if(URLUtil.isFileUrl(url)){
            url = url.substring("file://".length());
            File file = new File(url);

            // Local files and content URIs load with DiskCacheStrategy.NONE, so Glide keeps no
            // disk cache for them; a URL with any other scheme loads nothing.
            new ImageLoader(getActivity(),binding.photoBiv, DiskCacheStrategy.NONE,false)
                    .load(file,  CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0], CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1], ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER,null);

        }else  if(URLUtil.isContentUrl(url)){
            Uri uri = Uri.parse(url);

            new ImageLoader(getActivity(),binding.photoBiv, DiskCacheStrategy.NONE,false)
                    .load(uri,  CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0], CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[1], ImageLoader.ImageShape.NORMAL, ImageLoader.ImageFilter.NOPE, ImageLoader.ImageScale.FIT_CENTER,null);

        }
    }
}
