/*
 * Shows a paged list of distributor notification records, plus a banner that prompts the user to
 * enable notifications. Pages of ten are requested starting at page 0, and the list's load-more
 * listener requests the next page. Each successful reply advances the page counter, hands the
 * records to the adapter, and turns load-more off once a page comes back empty. The banner's
 * visibility is rechecked on every resume. Tapping it asks for the notification permission on
 * newer Android versions or opens the app's notification settings otherwise.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.databinding.ActivityMessageCenterBinding;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorNotificationAPIManager;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.PageDistributorRecordResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public class MessageCenterActivity extends BaseActivity<ActivityMessageCenterBinding> {

    /**
     * Tags the paging requests so onDestroy can cancel them.
     */
    private final String TAG = getClass().getSimpleName();
    private MessageCenterAdapter adapter;

    /**
     * Passed with the permission request; no result handling happens beyond super.
     */
    private int REQUEST_CODE = 16;
    private static final int SIZE = 10;
    /**
     * Next page index to request; it grows only after a successful reply, so a failed load retries
     * the same page.
     */
    private int page = 0;
    private final LoadMoreRecycleView.OnLoadMoreListener onLoadMoreListener = ()->{
        pageDistributorRecord();
    };

    public static void launch(Context context) {
        BaseActivity.goToActivity(context, MessageCenterActivity.class);
    }

    @Override
    protected ActivityMessageCenterBinding getViewBinding() {
        return ActivityMessageCenterBinding.inflate(getLayoutInflater());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        init();
        // init must run first, since the reply callback relies on the adapter and load-more setup
        // made there.
        pageDistributorRecord();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rechecked on each resume so the banner hides once the user returns with notifications
        // enabled.
        NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this);
        boolean isOpened = managerCompat.areNotificationsEnabled();

        binding.enableNotificationLayout.setVisibility(isOpened ? View.GONE : View.VISIBLE);

        binding.enableNotificationLayout.setOnClickListener(v -> {
            // API levels above 33 use the runtime permission request; 33 and below open the
            // system's app notification settings instead.
            if (Build.VERSION.SDK_INT >33){
                ActivityCompat.requestPermissions(this,new String[]
                        {"android.permission.POST_NOTIFICATIONS"},REQUEST_CODE);
            }else {
                Intent localIntent = new Intent();
                localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                localIntent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
                // The package name goes under two keys, along with the uid, so settings screens
                // that read either form find this app.
                localIntent.putExtra("app_package", BaseApplication.getContext().getPackageName());
                localIntent.putExtra("android.provider.extra.APP_PACKAGE", BaseApplication.getContext().getPackageName());
                localIntent.putExtra("app_uid", this.getApplicationInfo().uid);

                startActivity(localIntent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    private void init(){
        binding.toolbar.setOnBackClickListener(v -> finish());

        binding.msgRv.setLayoutManager(new LinearLayoutManager(this));
        binding.msgRv.addItemDecoration(new HorizontalDividerItemDecoration
                .Builder(this)
                .size(CommonUtils.dip2px(12))
                .colorResId(R.color.transparent)
                .build());

        adapter = new MessageCenterAdapter(this);
        binding.msgRv.setAdapter(adapter);

        binding.msgRv.setOnLoadMoreListener(onLoadMoreListener);
    }

    private void pageDistributorRecord(){
        DistributorNotificationAPIManager.pageDistributorRecord(page, SIZE, TAG,
                new RetrofitCallBack<PageDistributorRecordResponse>() {
                    @Override
                    public void onSuccess(PageDistributorRecordResponse response) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }

                        // The loading state is cleared first, so a later scroll can trigger
                        // another load even when the reply is null.
                        binding.msgRv.setLoadMoreComplete();

                        if (response != null){
                            // The placeholder is swapped for the list only when the first page has
                            // records; an empty first page keeps the placeholder.
                            if (page == 0 && !response.getDataList().isEmpty()){
                                binding.defaultLayout.setVisibility(View.GONE);
                                binding.msgRv.setVisibility(View.VISIBLE);
                            }
                            page++;
                            adapter.setData(response.getDataList());
                            // Load-more stays on while pages return records, so a short page of 3
                            // still leads to one more request; only an empty page stops it.
                            binding.msgRv.setCanLoadMore(!response.getDataList().isEmpty());
                        }
                    }

                    @Override
                    public void onError(CustomException e) {
                        if (shouldCancelAsyncWorker()) {
                            return;
                        }

                        // The loading state is cleared without advancing page, so the next
                        // load-more asks for the same page again.
                        binding.msgRv.setLoadMoreComplete();
                        ToastManager.showToast(MessageCenterActivity.this,e.getMessage());
                    }
                });
    }
}
