/*
 * Lets the merchant choose photos from an order's upscale results and submit them as the delivery.
 * onCreate reads the parent order id, builds the list and fetches the results. Each list item can
 * open PickPhotoDetailActivity through the launcher created in initView, and the picks it returns
 * are written back into the adapter. Submitting stays disabled until the picked count reaches the
 * count the server asks for, and a successful delivery closes the screen. mPickPhotoBeans carries
 * the detail screen's picks across a refetch.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.PickPhotoRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityPickPhotoBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DeliveryAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderDeliveryItem;
import com.telvorix.aidrawmerchant.retrofit.bean.PickPhotoBean;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.BooleanResultResponse;
import com.telvorix.aidrawmerchant.retrofit.response.ListUpscaleResultResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.List;

public class PickPhotoActivity extends BaseActivity<ActivityPickPhotoBinding> {
    /**
     * Object.toString includes the instance hash code, so requests carry a tag tied to this
     * activity object, and onDestroy cancels by that tag.
     */
    private final String TAG = this.toString();
    private PickPhotoRecyclerAdapter mAdapter;
    private String mParentOrderId;
    private List<PickPhotoBean> mPickPhotoBeans;

    public static void launch(Context context, String parentOrderId) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_parent_order_id", parentOrderId);
        BaseActivity.goToActivity(context, PickPhotoActivity.class, bundle);
    }

    @Override
    protected ActivityPickPhotoBinding getViewBinding() {
        return ActivityPickPhotoBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mParentOrderId = getIntent().getStringExtra("extra_parent_order_id");
        initView();
        listUpscaleResult(mParentOrderId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void initView() {
        setStatusBarColor(true, R.color.white);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // registerForActivityResult has to run before the activity is started, which is why it
        // sits in initView, called from onCreate. The result holds the detail screen's picks as
        // JSON and a flag saying whether a photo was deleted there.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == RESULT_OK && result.getData() != null) {
                Intent intent = result.getData();
                boolean isDeletePhoto = intent.getBooleanExtra(PickPhotoDetailActivity.EXTRA_IS_DELETE_PHOTO, false);
                String pickPhotosStr = intent.getStringExtra(PickPhotoDetailActivity.EXTRA_PICK_PHOTOS);
                Gson gson = new Gson();
                List<PickPhotoBean> pickPhotos  = gson.fromJson(pickPhotosStr, new TypeToken<List<PickPhotoBean>>(){}.getType());
                mPickPhotoBeans = pickPhotos;
                // A deletion changes the server's list, so the list is fetched again and the saved
                // picks are reapplied in listUpscaleResult. Otherwise the returned picks are
                // applied to the current list.
                if (isDeletePhoto) {
                    listUpscaleResult(mParentOrderId);
                } else {
                    mAdapter.setPickPhotos(pickPhotos);
                    // Example: with a total of 4 and 3 picked, the button shows 3 and 4 and is
                    // disabled; a fourth pick enables it.
                    binding.submitTv.setText(getString(R.string.pick_photo_submit_format, mAdapter.getPickPhotoCount(), mAdapter.getTotalPickPhotoCount()));
                    binding.submitTv.setEnabled(mAdapter.getPickPhotoCount() >= mAdapter.getTotalPickPhotoCount());
                }
            }
        });
        // The adapter gets the launcher so its items can open the detail screen and route the
        // result back to the callback above.
        mAdapter = new PickPhotoRecyclerAdapter(launcher);
        binding.pickPhotoRv.setLayoutManager(new LinearLayoutManager(this));
        binding.pickPhotoRv.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).color(Color.TRANSPARENT).size(CommonUtils.dip2px(20f)).build());
        // Runs after each pick change made in the list itself, and keeps the button text and state
        // in step the same way the result callback does.
        mAdapter.setOnPickRunnable(() -> {
            binding.submitTv.setText(getString(R.string.pick_photo_submit_format, mAdapter.getPickPhotoCount(), mAdapter.getTotalPickPhotoCount()));
            binding.submitTv.setEnabled(mAdapter.getPickPhotoCount() >= mAdapter.getTotalPickPhotoCount());
        });
        binding.pickPhotoRv.setAdapter(mAdapter);
        // Stays disabled until a fetch reports a total and enough photos are picked.
        binding.submitTv.setEnabled(false);
        binding.submitTv.setOnClickListener(mOnClickListener);
    }

    private void listUpscaleResult(String orderId) {
        DeliveryAPIManager.listUpscaleResult(orderId, TAG, new RetrofitCallBack<ListUpscaleResultResponse>() {
            @Override
            public void onSuccess(ListUpscaleResultResponse response) {
                if (shouldCancelAsyncWorker()) return;
                // A null list leaves the adapter, the text and the button unchanged. An empty one,
                // as after the last photo is deleted, clears the photos.
                if (response != null && response.getDataList() != null) {
                    int totalPickPhotoCount = response.getPhotoNum();
                    mAdapter.setData(response.getDataList(), totalPickPhotoCount);
                    // On the first load mPickPhotoBeans is still null. After a deletion in the
                    // detail screen, it holds that screen's picks, which are reapplied to the
                    // fresh list.
                    mAdapter.setPickPhotos(mPickPhotoBeans);

                    binding.submitTv.setText(getString(R.string.pick_photo_submit_format, mAdapter.getPickPhotoCount(), totalPickPhotoCount));
                    binding.submitTv.setEnabled(mAdapter.getPickPhotoCount() >= totalPickPhotoCount);
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(PickPhotoActivity.this, e.getMessage());
            }
        });
    }

    private void deliveryOrder(String orderId, List<AIDrawOrderDeliveryItem> pickPhotos) {
        DeliveryAPIManager.deliveryOrder(orderId, pickPhotos, TAG, new RetrofitCallBack<BooleanResultResponse>() {
            @Override
            public void onSuccess(BooleanResultResponse response) {
                if (shouldCancelAsyncWorker()) return;
                if (response != null && response.isResult()) {
                    // The application context is used because the activity finishes right after
                    // the toast. A false or null result leaves the screen open with no message.
                    ToastManager.showToast(getApplicationContext(), R.string.submit_success);
                    finish();
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) return;
                ToastManager.showToast(PickPhotoActivity.this, e.getMessage());
            }
        });
    }

    private final View.OnClickListener mOnClickListener = v -> {
        if (v.getId() == R.id.submit_tv) {
            // Sends the delivery items the adapter builds from the current picks; the button's
            // enabled state is what gates this call.
            deliveryOrder(mParentOrderId, mAdapter.getDeliveryItems());
        }
    };
}
