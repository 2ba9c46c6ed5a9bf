/*
 * Pages full screen through all of an order's photos so the merchant can pick or delete them, then
 * reports the picks back to the caller. launch() passes both lists as JSON, plus the start index
 * and the required pick count, and onCreate decodes them before the pager adapter is built. Each
 * page fragment gets the pick list and reports back through deletePhoto and checkPhoto, which edit
 * the lists and rebuild all pages. Every finish() call returns the picks and a deletion flag as
 * RESULT_OK.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.databinding.ActivityPickPhotoDetailBinding;
import com.telvorix.aidrawmerchant.fragment.PickPhotoDetailFragment;
import com.telvorix.aidrawmerchant.retrofit.bean.PickPhotoBean;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;

import java.util.ArrayList;
import java.util.List;

public class PickPhotoDetailActivity extends BaseActivity<ActivityPickPhotoDetailBinding> implements PickPhotoDetailFragment.OnPickListener {
    private final String TAG = this.toString();
    private List<PickPhotoBean> mPickPhotos, mAllPhotos;
    private int mIndex, mTotalPickPhotoCount;
    private PickPhotoDetailPagerAdapter mPagerAdapter;
    private boolean mDeletePhoto;
    public static final String EXTRA_IS_DELETE_PHOTO = "extra_is_delete_photo";
    public static final String EXTRA_PICK_PHOTOS = "extra_pick_photos";

    public static void launch(Context context, List<PickPhotoBean> photos, int index, List<PickPhotoBean> pickPhotos, int totalPickPhotoCount, ActivityResultLauncher<Intent> launcher) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_all_photos", new Gson().toJson(photos));
        bundle.putInt("extra_index", index);
        bundle.putString(EXTRA_PICK_PHOTOS, new Gson().toJson(pickPhotos));
        bundle.putInt("extra_total_pick_photo_count", totalPickPhotoCount);
        BaseActivity.goToActivityForResult(context, PickPhotoDetailActivity.class, bundle, launcher);
    }

    @Override
    protected ActivityPickPhotoDetailBinding getViewBinding() {
        return ActivityPickPhotoDetailBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two lists are decoded separately, so they hold distinct objects. Removing a bean
        // from each list therefore goes by PickPhotoBean.equals, not by identity.
        mAllPhotos = new Gson().fromJson(getIntent().getStringExtra("extra_all_photos"), new TypeToken<List<PickPhotoBean>>(){}.getType());
        mPickPhotos = new Gson().fromJson(getIntent().getStringExtra(EXTRA_PICK_PHOTOS), new TypeToken<List<PickPhotoBean>>(){}.getType());
        mIndex = getIntent().getIntExtra("extra_index", 0);
        mTotalPickPhotoCount = getIntent().getIntExtra("extra_total_pick_photo_count", 0);
        initView();
    }

    @Override
    public void finish() {
        // Overridden so that any path calling finish(), the toolbar button included, sends back
        // the current picks and whether anything was deleted.
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PICK_PHOTOS, new Gson().toJson(mPickPhotos));
        intent.putExtra(EXTRA_IS_DELETE_PHOTO, mDeletePhoto);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void initView() {
        setStatusBarColor(true, R.color.white);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        mPagerAdapter = new PickPhotoDetailPagerAdapter(this);
        binding.pickPhotoVp.setAdapter(mPagerAdapter);
        binding.pickPhotoVp.setCurrentItem(mIndex, false);
        // Keeps up to three pages on each side of the current one alive.
        binding.pickPhotoVp.setOffscreenPageLimit(3);
    }

    @Override
    public void deletePhoto(PickPhotoBean bean) {
        // The flag makes PickPhotoActivity fetch its list again instead of only taking the picks.
        mDeletePhoto = true;
        mPickPhotos.remove(bean);
        mAllPhotos.remove(bean);
        mPagerAdapter.notifyIdChanged();
    }

    @Override
    public void checkPhoto(PickPhotoBean bean, boolean isCheck) {
        if (isCheck) {
            mPickPhotos.add(bean);
        } else {
            mPickPhotos.remove(bean);
        }
        mPagerAdapter.notifyIdChanged();
        // Moves on to the next photo after each check or uncheck. On the last page the target
        // index is past the end, and ViewPager2 clamps it.
        binding.pickPhotoVp.setCurrentItem(binding.pickPhotoVp.getCurrentItem() + 1, true);
    }

    private class PickPhotoDetailPagerAdapter extends FragmentStateAdapter {
        /**
         * Stable ids for the pages; containsItem uses them to decide which existing fragments are
         * still valid.
         */
        private List<Long> mItemIds = new ArrayList<>();

        public PickPhotoDetailPagerAdapter(FragmentActivity fragmentActivity) {
            super(fragmentActivity);
            // Built from getItemCount, so mAllPhotos must be decoded before this adapter is
            // created. Otherwise the list starts empty and notifyIdChanged never renumbers.
            for (long i = 0;i < getItemCount();i ++) mItemIds.add(i);
        }

        // Assigns fresh ids so every page fragment is recreated
        public void notifyIdChanged() {
            if (mItemIds.size() == 0) {
                return;
            }
            // Example: five photos have ids 0 to 4. After a delete leaves four, idOffset is 5 and
            // the ids become 5 to 8, none matching an old one, so containsItem drops every old
            // fragment and createFragment builds each page again with the current picks.
            long idOffset = mItemIds.get(mItemIds.size() - 1) + 1;
            mItemIds.clear();
            for (long i = 0;i < getItemCount();i ++) {
                mItemIds.add(i + idOffset);
            }
            notifyDataSetChanged();
        }

        @Override
        public Fragment createFragment(int position) {
            return PickPhotoDetailFragment.newInstance(mPickPhotos, mAllPhotos.get(position), mTotalPickPhotoCount);
        }

        @Override
        public int getItemCount() {
            return mAllPhotos == null ? 0 : mAllPhotos.size();
        }

        @Override
        public long getItemId(int position) {
            // The null checks cover the window while super(...) runs, since the mItemIds
            // initializer executes only after it returns.
            return mItemIds == null ? 0 : mItemIds.get(position);
        }

        @Override
        public boolean containsItem(long itemId) {
            return mItemIds != null && mItemIds.contains(itemId);
        }
    }
}
