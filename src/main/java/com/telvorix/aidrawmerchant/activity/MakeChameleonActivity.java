/*
 * Runs a step wizard: a horizontal list of step titles over a ViewPager2 whose swiping is turned
 * off, so only code changes the page. Without an order id, onCreate requests the user's prototype
 * for prototypeId and voucherId, queued under this activity's tag. With an order id, it sets the
 * pager adapter and jumps to page 2 at once. applyPrototype stores a prototype, resets and reloads
 * the theme list fragment hosted as page 1, then shows page 1. A page change callback is
 * registered in onCreate and removed in onDestroy, where queued requests are also cancelled.
 */
package com.telvorix.aidrawmerchant.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.retrofit.bean.ThemeVo;
import com.telvorix.aidrawmerchant.retrofit.bean.UserPrototypeVo;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.List;

import action.ToolbarClickHandler;

import adapter.StringListAdapter;
import adapter.ThemeAdapter;

import base.BaseActivity;

import common.ApiClient;
import common.ViewFinder;

import databinding.MakeChameleonBinding;

import fragment.PageListener;
import fragment.PrototypeListener;
import fragment.ThemeCallback;
import fragment.ThemeListFragment;

import handler.PagerAdapter;
import handler.PrototypeCallback;

import network.RequestManager;

import retrofit2.Call;

public class MakeChameleonActivity extends BaseActivity implements PrototypeListener, PageListener {

    /**
     * A string unique to this instance, used as the request tag for the prototype request and
     * cancelled in onDestroy.
     */
    public final String tag = toString();
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public int prototypeId, voucherId;
    public int photoNum;
    public String userId, orderId;

    @Override
    public final void readIntent(Bundle data) {
        // Stays null when the extra is missing; onCreate treats null and "" alike and takes the
        // fetch path.
        orderId = getIntent().getStringExtra("extra_order_id");
        // Defaults to 1 when the extra is missing, unlike voucherId, which defaults to 0.
        prototypeId = getIntent().getIntExtra("extra_prototype", 1);
        userId = getIntent().getStringExtra("extra_user_id");
        voucherId = getIntent().getIntExtra("extra_voucher_id", 0);
        // The fallback is photoNum's own current value, which is 0 unless something assigned it
        // earlier.
        photoNum = getIntent().getIntExtra("extra_photo_num", photoNum);
    }

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // id tracks the lookup in progress so a missing view throws with its resource name.
        View view = getLayoutInflater().inflate(2131492904, null, false);
        int id = 2131296955;
        RecyclerView stepList = (RecyclerView) ViewFinder.findChildViewById(view, 2131296955);
        if (stepList != null) {
            id = 2131296957;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, 2131296957);
            if (viewPager != null) {
                id = 2131297204;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                if (toolbar != null) {
                    return new MakeChameleonBinding((ConstraintLayout) view, stepList, viewPager, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public StringListAdapter stringAdapter;
    public PagerAdapter pagerAdapter;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        ((MakeChameleonBinding) binding).toolbar.setNavigationOnClickListener(new ToolbarClickHandler(7, this));

        ((MakeChameleonBinding) binding).viewPager.setUserInputEnabled(false);
        // Step titles come from the make_chameleon_step array; the adapter gets them directly
        // below.
        String[] titles = getResources().getStringArray(R.array.make_chameleon_step);
        stringAdapter = new StringListAdapter();
        ((MakeChameleonBinding) binding).stepList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((MakeChameleonBinding) binding).stepList.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(8))
                .color(Color.TRANSPARENT).build());
        ((MakeChameleonBinding) binding).stepList.setAdapter(stringAdapter);
        stringAdapter.titles = titles;
        // The titles array is set on the adapter field directly, so a full refresh is needed for
        // the list to draw it.
        stringAdapter.notifyDataSetChanged();

        // Created in both paths, but only the order id path attaches it to the pager here.
        pagerAdapter = new PagerAdapter(this, this, 2);
        ((MakeChameleonBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeCallback);
        // TextUtils.isEmpty treats a missing (null) and an empty order id alike.
        if (TextUtils.isEmpty(orderId)) {
            Call<UserPrototypeVo> prototypeCall = ApiClient.getService().getUserPrototype(prototypeId, voucherId);
            // Queued under this activity's tag so onDestroy cancels it if the screen closes first.
            RequestManager.getInstance().enqueue(prototypeCall, new PrototypeCallback(this, 3), tag);
        } else {
            ((MakeChameleonBinding) binding).viewPager.setAdapter(pagerAdapter);
            ((MakeChameleonBinding) binding).viewPager.setCurrentItem(2, false);
        }
    }

    /**
     * Stored in a field so onDestroy can unregister the same instance that onCreate registered.
     */
    public final androidx.viewpager2.adapter.b_2 pageChangeCallback =
            new androidx.viewpager2.adapter.b_2(4, this);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ((MakeChameleonBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
        // Cancels the prototype request if it is still pending.
        RequestManager.getInstance().cancel(tag);
    }

    public UserPrototypeVo prototype;

    /**
     * Runs only if the theme fragment exists. It stores the prototype on it, clears its list,
     * resets the selection to position 0 and the selected count to 0, and shows loading. It then
     * requests themes for the fragment's theme type and voucher. The page moves to 1 without
     * animation in every case.
     */
    public final void applyPrototype(UserPrototypeVo result) {
        prototype = result;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // ViewPager2 tags its page fragments as "f" + item id
        Fragment fragment = fragmentManager.findFragmentByTag("f1");
        // instanceof is false when no fragment has the "f1" tag yet, so the theme reload is
        // skipped but the page still changes.
        if (fragment instanceof ThemeListFragment) {
            ThemeListFragment themeFragment = (ThemeListFragment) fragment;
            themeFragment.setPrototype(prototype);
            ThemeAdapter themeAdapter = themeFragment.themeAdapter;
            // The list may be null before any themes arrive; clearing it only when present avoids
            // a null call.
            List themes = themeAdapter.items;
            if (themes != null) {
                themes.clear();
            }
            themeAdapter.selectedPosition = 0;
            themeAdapter.notifyDataSetChanged();
            themeFragment.setSelectedCount(0);
            themeFragment.showLoading();
            int themeTypeId = themeFragment.themeTypeId;
            int themeVoucherId = themeFragment.voucherId;
            // The theme request is queued under the fragment's own tag, so cancelling that tag
            // stops it without touching this activity's requests.
            ThemeCallback themeCallback = new ThemeCallback(themeFragment, 1);
            Call<List<ThemeVo>> themeCall = ApiClient.getService().getThemeList(themeTypeId, themeVoucherId);
            RequestManager.getInstance().enqueue(themeCall, themeCallback, themeFragment.tag);
        }
        ((MakeChameleonBinding) binding).viewPager.setCurrentItem(1, false);
    }

}
