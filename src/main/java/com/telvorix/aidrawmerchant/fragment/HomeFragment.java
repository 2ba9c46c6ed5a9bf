/*
 * Builds the merchant home screen: a tab strip over a ViewPager2 whose pages come from
 * PagesAdapter, plus a side drawer with account details and account actions. Whether the logged-in
 * account is a distributor is read once in onCreate. That flag decides the page count (three or
 * two) and how tabs map to pager positions, so it must be set before initView installs the
 * adapter. A tab click sets pageType and then moves the pager, and the page-change callback
 * redraws the tabs from that pageType. The drawer stays locked closed unless it is open, and an
 * EventBus event can close it.
 */
package com.telvorix.aidrawmerchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.activity.WebViewActivity;
import com.telvorix.aidrawmerchant.app.ActivityStackManager;
import com.telvorix.aidrawmerchant.app.BaseApplication;
import com.telvorix.aidrawmerchant.sharedPreferences.PreferManager;
import com.telvorix.aidrawmerchant.databinding.FragmentHomeBinding;
import com.telvorix.aidrawmerchant.dialog.AccountCancellationDialog;
import com.telvorix.aidrawmerchant.eventbus.LoopBackEvent;
import com.telvorix.aidrawmerchant.fragment.base.BaseFragment;
import com.telvorix.aidrawmerchant.utils.AppTextUtils;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment<FragmentHomeBinding> {


    /** 数据看板*/
    private static final int PAGE_TYPE_DATA = 0;
    /** 服务点管理*/
    private static final int PAGE_TYPE_SERVICE_POINT = 1;
    /** 给照管理*/
    private static final int PAGE_TYPE_GIVE_MANAGEMENT = 2;

    /** 当前标签页*/
    private int pageType = PAGE_TYPE_DATA;

    /** 抽屉宽度*/
    private int drawerWidth;

    /** 标记是否为分销商*/
    private boolean isDistributor;

    /**
     * Fires after a tab click has already set pageType, so updateTabs draws the new selection. The
     * drawer button shows only on position 0, which is the data board page for both account types.
     */
    private final ViewPager2.OnPageChangeCallback onPageChangeCallback = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);

            binding.drawerBtn.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

            updateTabs();

        }
    };


    /** 抽屉监听器*/
    private final DrawerLayout.DrawerListener drawerListener = new DrawerLayout.SimpleDrawerListener() {


        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);
        }

        @Override
        public void onDrawerOpened(@NonNull View drawerView) {
            super.onDrawerOpened(drawerView);

            // Unlocking while open lets the user swipe the drawer shut; the close handler relocks
            // it so an edge swipe cannot open it.
            binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);

            // The host hears about drawer changes only if it implements OnDrawerOpenListener (see
            // onAttach); otherwise this field is null and the call is skipped.
            if(null != onDrawerOpenListener){
                onDrawerOpenListener.onOpen(true);
            }
        }

        @Override
        public void onDrawerClosed(@NonNull View drawerView) {
            super.onDrawerClosed(drawerView);
            binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

            if(null != onDrawerOpenListener){
                onDrawerOpenListener.onOpen(false);
            }
        }

        @Override
        public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
            super.onDrawerSlide(drawerView, slideOffset);
            // Shifts the main content by the same fraction of the drawer width, so it moves with
            // the drawer edge. For example, with drawerWidth 915 and slideOffset 0.5 the content
            // moves 457.5 px right, and it returns to 0 when the drawer closes.
            binding.mainContentLayout.setTranslationX(drawerWidth*slideOffset);

        }
    };


    /** 点击事件监听器*/
    private final View.OnClickListener onClickListener = view ->{
        int id = view.getId();
        if(id == R.id.drawer_btn){
            binding.drawer.open();
        }else if(id == R.id.data_board_tab){
            // pageType is set before setCurrentItem so that onPageSelected, which calls
            // updateTabs, sees the new value; passing false switches pages without a scroll
            // animation.
            pageType = PAGE_TYPE_DATA;
            binding.pagesVp.setCurrentItem(0,false);
        }else if(id == R.id.service_point_tab){
            pageType = PAGE_TYPE_SERVICE_POINT;
            binding.pagesVp.setCurrentItem(1,false);
        }else if(id == R.id.give_management_tab){
            pageType = PAGE_TYPE_GIVE_MANAGEMENT;
            // For a distributor the give-management page is at position 2; otherwise it is at
            // position 1, because only distributors have the service-point page.
            binding.pagesVp.setCurrentItem(isDistributor ? 2 : 1,false);
        }else if(id == R.id.eula_btn){
            WebViewActivity.launchNormalStyle(getActivity(), "https://h5.merchant-app.example/eula/photoMerchant.html",null,null,false);
        }else if(id == R.id.privacy_btn){
            WebViewActivity.launchNormalStyle(getActivity(), "https://h5.merchant-app.example/privacy/photoMerchant.html",null,null,false);
        }else if(id == R.id.logout_btn){
            BaseApplication.doLogout();
        }else if(id == R.id.cancel_account_btn){
            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment.
            new AccountCancellationDialog().show(getChildFragmentManager(),"AccountCancellationDialog");
        }
    };


    @Override
    protected FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        return FragmentHomeBinding.inflate(inflater,viewGroup,false);
    }

    private OnDrawerOpenListener onDrawerOpenListener;

    public interface OnDrawerOpenListener{
        void onOpen(boolean active);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host context that implements OnDrawerOpenListener receives drawer open and close
        // callbacks.
        if(context instanceof OnDrawerOpenListener){
            onDrawerOpenListener = (OnDrawerOpenListener) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This registration is balanced by the unregister in onDestroy, so onLoopBack can arrive
        // only between those two calls.
        EventBus.getDefault().register(this);

        // Drawer width is the screen width, element 0 of getScreenDisplayMetrics for the top
        // activity, minus dip2px(55). For example, a width of 1080 and dip2px(55) of 165 gives
        // 915. It is computed here because both initView and the slide handler use it.
        drawerWidth = CommonUtils.getScreenDisplayMetrics(ActivityStackManager.getInstance().peekActivity())[0]- CommonUtils.dip2px(55);
        // Read once per fragment instance, so the tab layout ignores later changes to the stored
        // account until the fragment is recreated.
        isDistributor = PreferManager.getLoginDistributor().isDistributor();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the drawer can be closed directly; other event types are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoopBack(LoopBackEvent event){
        // 事件类型1：关闭首页抽屉
        if(event.getEventType() == LoopBackEvent.TO_CLOSE_DRAWER_ACTION){
            binding.drawer.close();
        }
    }

    @Override
    protected void initView(View rootView) {


        binding.drawer.setScrimColor(ContextCompat.getColor(getActivity(),R.color.black_a70));
        binding.drawer.addDrawerListener(drawerListener);
        // While locked closed, an edge swipe cannot open the drawer; only the drawer button opens
        // it.
        binding.drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);


        // Sets the width on the drawer panel's existing layout params so the panel is drawerWidth
        // wide, the same distance onDrawerSlide moves the content.
        DrawerLayout.LayoutParams lp = (DrawerLayout.LayoutParams) binding.drawerContentLayout.getLayoutParams();
        lp.width = drawerWidth;

        // Top padding of status bar height plus dip2px(24) keeps drawer content below the status
        // bar; the title bar gets a top margin of the status bar height for the same reason.
        binding.drawerContentLayout.setPadding(0, CommonUtils.getStatusBarHeight(getActivity()) +  CommonUtils.dip2px(24),0,0);

        RelativeLayout.LayoutParams rl = (RelativeLayout.LayoutParams) binding.titleLayout.getLayoutParams();
        rl.topMargin = CommonUtils.getStatusBarHeight(getActivity());

        // Swiping is disabled so pages change only through the tabs, which keeps pageType in step
        // with the page shown.
        binding.pagesVp.setUserInputEnabled(false);
        binding.pagesVp.registerOnPageChangeCallback(onPageChangeCallback);
        binding.pagesVp.setAdapter(new PagesAdapter(getActivity()));

        binding.drawerBtn.setOnClickListener(onClickListener);
        binding.dataBoardTab.setOnClickListener(onClickListener);
        binding.servicePointTab.setOnClickListener(onClickListener);
        binding.giveManagementTab.setOnClickListener(onClickListener);
        binding.eulaBtn.setOnClickListener(onClickListener);
        binding.privacyBtn.setOnClickListener(onClickListener);
        binding.logoutBtn.setOnClickListener(onClickListener);
        binding.cancelAccountBtn.setOnClickListener(onClickListener);


        // The service-point tab is hidden for non-distributors, whose pager has no service-point
        // page.
        binding.servicePointTab.setVisibility(isDistributor ? View.VISIBLE : View.GONE);

        // Draws the initial selection for the default data-board page.
        updateTabs();


        binding.nameTv.setText(PreferManager.getLoginDistributor().getTitle());
        binding.mobileTv.setText(AppTextUtils.hideMobile(PreferManager.getLoginDistributor().getMobile()));

    }

    /** 更新标签页*/
    private void updateTabs(){
        // The current tab is disabled so clicking it again does nothing, and its label is marked
        // selected for selected-state styling.
        binding.dataBoardTab.setEnabled(pageType != PAGE_TYPE_DATA);
        binding.servicePointTab.setEnabled(pageType != PAGE_TYPE_SERVICE_POINT);
        binding.giveManagementTab.setEnabled(pageType != PAGE_TYPE_GIVE_MANAGEMENT);

        binding.dataBoardTv.setSelected(pageType == PAGE_TYPE_DATA);
        binding.servicePointTv.setSelected(pageType == PAGE_TYPE_SERVICE_POINT);
        binding.givePhotosTv.setSelected(pageType == PAGE_TYPE_GIVE_MANAGEMENT);

    }


    class PagesAdapter extends FragmentStateAdapter {

        public PagesAdapter(@NonNull FragmentActivity fragmentActivity) {
            // Built on the activity, so page fragments are tracked by the activity's fragment
            // manager and lifecycle rather than this fragment's.
            super(fragmentActivity);
        }

        @NonNull
        @Override
        public Fragment createFragment(int position) {
            // Positions are compared with the PAGE_TYPE constants, which equal positions only for
            // a distributor; for a non-distributor, position 1 is the give-photo page.
            if(isDistributor){
                if(position == PAGE_TYPE_DATA){
                    return new DataBoardFragment();
                }else if(position == PAGE_TYPE_SERVICE_POINT){
                    return new ServicePointFragment();
                }else{
                    return new GivePhotoFragment();
                }
            }else{
                if(position == PAGE_TYPE_DATA){
                    return new DataBoardFragment();
                }else{
                    return new GivePhotoFragment();
                }
            }


        }

        @Override
        public int getItemCount() {
            // Three pages for a distributor (data board, service point, give photo), two otherwise
            // (data board, give photo).
            return isDistributor ? 3 :2;
        }
    }


}
