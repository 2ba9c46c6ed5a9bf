/*
 * Full-screen pager for browsing the album pictures passed in the arguments, where the user can
 * select or deselect the shown picture within the host activity's upload limit. onActivityCreated
 * reads the list and the starting index, then builds the pager adapter from file paths or URIs
 * depending on the API level. The page listener keeps the check icon's state and tag in step with
 * the current page. The check click reads that tag to find the item and updates both the
 * activity's selection and the item's flag. enableFinishBtn then ties the toolbar's finish item to
 * whether anything is selected.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.AlbumActivity;
import com.telvorix.aidrawmerchant.adapter.ImagePagerAdapter;
import com.telvorix.aidrawmerchant.databinding.FragmentAlbumBrowseBinding;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.retrofit.bean.PictureItem;
import com.telvorix.aidrawmerchant.utils.ToastManager;

import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public class AlbumBrowseFragment extends BaseFragment<FragmentAlbumBrowseBinding> {

    /**
     * Host activity, cast in onCreate; it holds the selection, the selected count and the upload
     * limit.
     */
    private AlbumActivity mActivity;
    private MenuItem mFinishBtn;
    /**
     * Pictures from the "picList" argument; their isSelected flags are toggled in place as the
     * user checks them.
     */
    private List<PictureItem> mPictureList;


    //图片点击监听
    private PhotoViewAttacher.OnPhotoTapListener mOnPhotoTapListener = new PhotoViewAttacher.OnPhotoTapListener() {
        @Override
        public void onPhotoTap(View view, float x, float y) {
        }
    };

    //返回按钮点击监听
    private View.OnClickListener mOnNaviBackClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Pops the fragment back stack instead of finishing the activity.
            mActivity.getSupportFragmentManager().popBackStack();
        }
    };

    //菜单项选中监听
    private Toolbar.OnMenuItemClickListener mOnMenuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Only the finish item is handled; returning false for any other item reports it as
            // not consumed.
            if (item.getItemId() == R.id.finish) {
                mActivity.doFinish();
                return true;
            }
            return false;
        }
    };



    //选中/取消选中当前图片
    private View.OnClickListener mOnCheckClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.check_iv) {
                // The tag holds the pager position, set by the page listener or, for the first
                // page, by onActivityCreated.
                int index = (int) v.getTag(R.id.album_item_tag_id);
                PictureItem pictureItem = mPictureList.get(index);
                if (pictureItem.isSelected) {
                    // Up to API 28 pictures are keyed by file path, later by content URI; adding
                    // and removing must use the same key so the activity's selection stays
                    // consistent.
                    if(Build.VERSION.SDK_INT <= 28){
                        mActivity.removeSelectedPicture(pictureItem.filePath); 
                    }else {
                        mActivity.removeSelectedPicture(pictureItem.uri); 
                    }
                } else {
                    // Adding is refused once the count reaches the limit: for example, with a
                    // limit of 9 and 9 already selected, the toast shows and nothing changes.
                    if (mActivity.getCurrentSelectedCount() >= mActivity.getMaxUpload()) {
                        ToastManager.showToast(
                                getContext(),
                                String.format(getString(R.string.max_upload_tips), mActivity.getMaxUpload())
                        );
                        return;
                    }
                    if(Build.VERSION.SDK_INT <= 28){
                        mActivity.putSelectedPicture(pictureItem.filePath);
                    }else {
                        mActivity.putSelectedPicture(pictureItem.uri);
                    } 
                }
                // The flag flips only after the activity took the change, so the item, the icon
                // and the activity's selection agree.
                pictureItem.isSelected = !pictureItem.isSelected;
                binding.checkIv.setSelected(pictureItem.isSelected);
                enableFinishBtn();
            }
        }
    };


    /**
     * Keeps the check icon and its position tag in step with the page now shown.
     */
    private ViewPager.SimpleOnPageChangeListener mOnPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            PictureItem pictureItem = mPictureList.get(position);
            binding.checkIv.setSelected(pictureItem.isSelected);
            binding.checkIv.setTag(R.id.album_item_tag_id, position);
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires this fragment to be hosted by AlbumActivity.
        mActivity = (AlbumActivity) getActivity();
    }

    @Override
    protected FragmentAlbumBrowseBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAlbumBrowseBinding.inflate(inflater, container, false);
    }

    @Override
    protected void initView(View view) {
        binding.toolbar.setNavigationIcon(R.drawable.common_back_white_16);
        binding.toolbar.setNavigationOnClickListener(mOnNaviBackClick);
        binding.toolbar.inflateMenu(R.menu.menu_album);
        binding.toolbar.setOnMenuItemClickListener(mOnMenuItemClickListener);
        // Kept so enableFinishBtn can enable or disable it later.
        mFinishBtn = binding.toolbar.getMenu().findItem(R.id.finish);
        binding.checkIv.setOnClickListener(mOnCheckClick);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        mPictureList = (ArrayList<PictureItem>) bundle.getSerializable("picList");
        int currentIndex = bundle.getInt("index");
        // Strings for the adapter, one per picture in list order, so pager positions match
        // mPictureList indices.
        ArrayList<String> pictureList = new ArrayList<>();

        if (mPictureList != null && mPictureList.size() > 0) {
            for (PictureItem item : mPictureList) {
                if(Build.VERSION.SDK_INT <= 28){
                    pictureList.add(item.filePath);
                }else {
                    pictureList.add(item.uri.toString()); 
                }
            }
        }

        ImagePagerAdapter mPagerAdapter = new ImagePagerAdapter(getContext(), pictureList, "", null);
        mPagerAdapter.setOnPhotoTapListener(mOnPhotoTapListener);
        binding.pictureVp.setAdapter(mPagerAdapter);
        binding.pictureVp.addOnPageChangeListener(mOnPageChangeListener);
        // Moving to page 0 while already on page 0 fires no page-selected event, so the icon and
        // tag for the first page are set here by hand.
        if (currentIndex == 0) {
            PictureItem pictureItem = mPictureList.get(0);
            binding.checkIv.setSelected(pictureItem.isSelected);
            binding.checkIv.setTag(R.id.album_item_tag_id, 0);
        }
        binding.pictureVp.setCurrentItem(currentIndex, true);
        enableFinishBtn();
    }

    @Override
    public void onDestroy() {
        binding.pictureVp.removeOnPageChangeListener(mOnPageChangeListener);
        super.onDestroy();
    }

    private void enableFinishBtn() {
        // Counts selections across the whole activity, not just this list, so finish stays enabled
        // if anything is selected.
        if (mActivity.getCurrentSelectedCount() > 0) {
            mFinishBtn.setEnabled(true);
        } else {
            mFinishBtn.setEnabled(false);
        }
    }
}
