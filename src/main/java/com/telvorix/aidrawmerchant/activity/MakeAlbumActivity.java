/*
 * Hosts a five-step album-ordering flow in a ViewPager2 whose pages change only from code: choose
 * package, choose theme, payment, upload material and wait for delivery. It opens either for an
 * existing order, jumping to the step that matches the order's state code, or with vouchers,
 * starting at package or theme selection. Fragments report back through the three listener
 * interfaces, and each callback stores its result in fields and moves the pager on. The pager
 * adapter passes those fields into each fragment when it creates it. In the voucher flow,
 * confirming themes sends a create-order request, and the returned order id is what the payment
 * page is built with.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.base.BaseActivity;
import com.telvorix.aidrawmerchant.adapter.MakeAlbumTabRecyclerAdapter;
import com.telvorix.aidrawmerchant.databinding.ActivityMakeAlbumBinding;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.ChooseLoraFragment;
import com.telvorix.aidrawmerchant.fragment.ChooseThemeFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumPaymentFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumUploadMaterialFragment;
import com.telvorix.aidrawmerchant.fragment.MakeAlbumWaitDeliveryFragment;
import com.telvorix.aidrawmerchant.retrofit.api.DistributorOrderAPIManager;
import com.telvorix.aidrawmerchant.retrofit.bean.AIDrawOrderGoodsItem;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawBabyLoraVO;
import com.telvorix.aidrawmerchant.retrofit.core.CustomException;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitCallBack;
import com.telvorix.aidrawmerchant.retrofit.core.RetrofitService;
import com.telvorix.aidrawmerchant.retrofit.response.CreateOrderResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.utils.ToastManager;
import com.telvorix.aidrawmerchant.utils.ViewUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MakeAlbumActivity extends BaseActivity<ActivityMakeAlbumBinding> implements
        ChooseLoraFragment.OnChooseLoraListener,
        ChooseThemeFragment.OnConfirmListener,
        MakeAlbumPaymentFragment.OnPayListener {
    /**
     * Tags the create-order request so onStop can cancel it by this class name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Page indexes of the pager; onPageSelected also uses them as tab indexes, and createFragment
     * switches on them.
     */
    public static final int TAB_CHOOSE_PACKAGE = 0;
    public static final int TAB_CHOOSE_THEME = 1;
    public static final int TAB_PAYMENT = 2;
    public static final int TAB_UPLOAD_MATERIAL = 3;
    public static final int TAB_WAIT_DELIVERY = 4;
    /**
     * Filled from the launch extras for an existing order; mOrderState is later overwritten with
     * 130 or 100 after payment.
     */
    private String mOrderId;
    private int mOrderState;
    private MakeAlbumTabRecyclerAdapter mTabAdapter;

    /**
     * Voucher-flow extras: voucherPhotoNum becomes maxPhotoNum, and needChooseLora decides both
     * the first page and where payment success leads.
     */
    private boolean isOrderByVoucher;
    private List<Integer> voucherIds;
    private Integer voucherPhotoNum;
    private boolean needChooseLora;
    private boolean isOnlyLora;

    /**
     * Filled by onSelected from the chosen lora; babyInfoId goes to createOrder, and gender and
     * age go to the theme fragment.
     */
    private Integer babyInfoId;
    private Integer defaultAge;
    private Integer defaultGender;
    private int maxPhotoNum;

    private List<AIDrawOrderGoodsItem> selectedItems;

    /**
     * The list is cast to ArrayList because Bundle stores only ArrayList<Integer>, so callers must
     * pass an ArrayList or the cast throws ClassCastException; the photo count is stored as
     * Serializable so a null count survives.
     */
    public static void launchByVoucher(Context context, List<Integer> voucherId, Integer packageNum, boolean needChooseLora, boolean isOnlyLora) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_by_voucher", true);
        bundle.putIntegerArrayList("extra_voucher_ids", (ArrayList<Integer>) voucherId);
        bundle.putSerializable("extra_voucher_photo_num", packageNum);
        bundle.putBoolean("extra_need_choose_lora", needChooseLora);
        bundle.putBoolean("extra_is_only_lora", isOnlyLora);
        BaseActivity.goToActivity(context, MakeAlbumActivity.class, bundle);
    }

    /**
     * Opens an existing order; orderState picks the starting step in onCreate.
     */
    public static void launch(Context context, String orderId,int orderState) {
        Bundle bundle = new Bundle();
        bundle.putString("extra_order_id", orderId);
        bundle.putInt("extra_order_state", orderState);
        BaseActivity.goToActivity(context, MakeAlbumActivity.class, bundle);
    }

    @Override
    protected ActivityMakeAlbumBinding getViewBinding() {
        return ActivityMakeAlbumBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTransparentStatusBar(true);
        binding.toolbar.setNavigationOnClickListener(v -> finish());
        // Swiping is off so the user cannot skip steps; pages move only through setCurrentItem
        // calls in this class.
        binding.processVp.setUserInputEnabled(false);
        mTabAdapter = new MakeAlbumTabRecyclerAdapter();
        binding.processTabRv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.processTabRv.addItemDecoration(new VerticalDividerItemDecoration
                .Builder(this)
                .size(CommonUtils.dip2px(16))
                .color(Color.TRANSPARENT)
                .build());
        String[] texts = getResources().getStringArray(R.array.make_album_seq_tabs);
        String[] voucherTabs = getResources().getStringArray(R.array.make_album_step_tabs_by_voucher);
        binding.processTabRv.setAdapter(mTabAdapter);
        mTabAdapter.setData(texts,voucherTabs);

        // Registered before the adapter is set, so the tab highlight follows whichever first page
        // is chosen below.
        binding.processVp.registerOnPageChangeCallback(mOnPageChangeCallback);
        int position = 0;
        // A non-empty order id marks an existing order; mOrderId is read here, so getExtras must
        // already have filled it.
        if (!TextUtils.isEmpty(mOrderId)) {
            // 根据订单状态定位到对应步骤
            switch (mOrderState){
                // For example, state 110 maps to TAB_UPLOAD_MATERIAL (3) and 145 to
                // TAB_WAIT_DELIVERY (4), while an unlisted code such as 200 falls back to
                // TAB_CHOOSE_PACKAGE (0).
                case 0:
                    position = TAB_PAYMENT;
                    break;
                case 100:
                case 110:
                case 120:
                    position = TAB_UPLOAD_MATERIAL;
                    break;
                case 130:
                case 140:
                case 145:
                case 150:
                    position = TAB_WAIT_DELIVERY;
                    break;
                case 105:
                case 106:
                    position = TAB_UPLOAD_MATERIAL;
                    break;
                default:
                    position = TAB_CHOOSE_PACKAGE;
                    break;
            }
            binding.processVp.setAdapter(new MakeAlbumPagerAdapter(this));
            // Passing false jumps straight to the step without animating through the earlier
            // pages.
            binding.processVp.setCurrentItem(position,false);
        }else {
            binding.processVp.setAdapter(new MakeAlbumPagerAdapter(this));
            if (isOrderByVoucher){
                // Set before any theme page is created, because createFragment reads maxPhotoNum
                // at that moment.
                maxPhotoNum = voucherPhotoNum;

                // When no lora choice is needed, the package page is skipped and the flow opens on
                // theme selection; otherwise it stays on page 0.
                if (!needChooseLora){
                    binding.processVp.setCurrentItem(TAB_CHOOSE_THEME,false);
                }
            }
        }
    }

    /**
     * Keeps the tab strip in step with the pager by selecting and centring the tab at the new page
     * index.
     */
    private ViewPager2.OnPageChangeCallback mOnPageChangeCallback = new ViewPager2.OnPageChangeCallback() {

        @Override
        public void onPageSelected(int position) {
            mTabAdapter.setSelectedPosition(position);
            ViewUtils.scrollToPositionWithHorizontalCenter(
                    binding.processTabRv, position, true);
        }
    };

    @Override
    protected void getExtras(Bundle extras) {
        super.getExtras(extras);
        mOrderId = extras.getString("extra_order_id");
        mOrderState = extras.getInt("extra_order_state");

        isOrderByVoucher = extras.getBoolean("extra_by_voucher",false);
        voucherIds = extras.getIntegerArrayList("extra_voucher_ids");
        // Read as Serializable to match how launchByVoucher stored it; a missing key gives null.
        voucherPhotoNum = (Integer) extras.getSerializable("extra_voucher_photo_num");
        needChooseLora = extras.getBoolean("extra_need_choose_lora");

        isOnlyLora = extras.getBoolean("extra_is_only_lora",false);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending requests tagged with this class name are cancelled whenever the screen stops, so
        // a create-order reply may never arrive if the user leaves mid-request.
        RetrofitService.getInstance().cancelRequests(TAG);
    }

    @Override
    protected void onDestroy() {
        binding.processVp.unregisterOnPageChangeCallback(mOnPageChangeCallback);
        super.onDestroy();
    }

    @Override
    public void onSelected(AiDrawBabyLoraVO aiDrawLoraVO) {
        babyInfoId = aiDrawLoraVO.getBabyId();
        defaultGender = aiDrawLoraVO.getGender();
        defaultAge = aiDrawLoraVO.getAge();
        binding.processVp.setCurrentItem(TAB_CHOOSE_THEME,false);
    }

    @Override
    public void onThemesSelected(List<AIDrawOrderGoodsItem> selectedItems) {
        this.selectedItems = selectedItems;
        if (isOrderByVoucher) createOrder();
    }

    @Override
    public void onPaySuccess() {
        if (isOrderByVoucher && needChooseLora){
            mOrderState = 130;
            binding.processVp.setCurrentItem(TAB_WAIT_DELIVERY,false);
        }else {
            mOrderState = 100;
            binding.processVp.setCurrentItem(TAB_UPLOAD_MATERIAL,false);
        }
    }

    /**
     * Each fragment receives the activity's field values at creation time, so later changes to
     * those fields do not reach a fragment that already exists.
     */
    class MakeAlbumPagerAdapter extends FragmentStateAdapter {

        public MakeAlbumPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            switch (position){
                case TAB_CHOOSE_PACKAGE:
                    // The package page receives only the first voucher id.
                    return ChooseLoraFragment.newInstance(voucherIds.get(0));
                case TAB_CHOOSE_THEME:
                    return ChooseThemeFragment.newInstance(maxPhotoNum,voucherIds,defaultGender,defaultAge,isOnlyLora);
                case TAB_PAYMENT:
                    return MakeAlbumPaymentFragment.newInstance(mOrderId);
                case TAB_UPLOAD_MATERIAL:
                    return MakeAlbumUploadMaterialFragment.newInstance(mOrderId,mOrderState);
                case TAB_WAIT_DELIVERY:
                // Any index outside 0–3, including 4, yields the wait-delivery page.
                default: {
                    return MakeAlbumWaitDeliveryFragment.newInstance(mOrderState);
                }
            }
        }

        @Override
        public int getItemCount() {
            // Fixed at five steps, matching TAB_ constants 0 to 4.
            return 5;
        }
    }

    /**
     * @description : 根据券创建订单
     */
    private void createOrder(){
        // Sends the vouchers, chosen baby id and themes; the reply's order id feeds the payment
        // page.
        DistributorOrderAPIManager.createOrder(voucherIds, babyInfoId, selectedItems, TAG, new RetrofitCallBack<CreateOrderResponse>() {
            @Override
            public void onSuccess(CreateOrderResponse response) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }

                // Only a non-empty order id advances to payment and posts the create-order event;
                // a null reply or empty id leaves the theme page showing with no message.
                if (response != null && !TextUtils.isEmpty(response.getOrderId())) {
                    mOrderId = response.getOrderId();
                    // mOrderId is set just above so the payment fragment created by this jump
                    // receives it.
                    binding.processVp.setCurrentItem(TAB_PAYMENT,false);
                    EventBus.getDefault().post(new LoopBackEvent(LoopBackEvent.CREATE_ORDER_ACTION));
                }
            }

            @Override
            public void onError(CustomException e) {
                if (shouldCancelAsyncWorker()) {
                    return;
                }

                // Failures only show the message and leave the user on the theme page to retry.
                ToastManager.showToast(MakeAlbumActivity.this, e.getMessage());
            }
        });
    }
}
