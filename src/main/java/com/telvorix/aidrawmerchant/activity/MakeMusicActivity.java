/*
 * Runs a music step wizard: a horizontal list of step titles from the make_music_step array above
 * a ViewPager2. The pager's adapter is built with this activity as both arguments, and user
 * swiping is disabled. readIntent takes the voucher id from the supplied bundle. A page change
 * callback instance is registered in onCreate and unregistered in onDestroy. The activity
 * implements the music title and page listener interfaces so its pages can report back to it.
 */
package com.telvorix.aidrawmerchant.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

import action.ToolbarClickHandler;

import adapter.TitleAdapter;

import base.BaseActivity;

import common.ViewFinder;

import databinding.MakeMusicBinding;

import fragment.MusicPageListener;
import fragment.MusicTitleListener;

import handler.PagerAdapter;

public class MakeMusicActivity extends BaseActivity implements MusicTitleListener, MusicPageListener {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public int voucherId;
    public int currentPage;

    @Override
    public final void readIntent(Bundle data) {
        // Reads from the bundle passed in, not from getIntent(); a missing key gives 0.
        voucherId = data.getInt("extra_voucher_id");
    }

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // id tracks the lookup in progress so the exception names the view that is missing.
        View view = getLayoutInflater().inflate(2131492905, null, false);
        int id = 2131296955;
        RecyclerView stepList = (RecyclerView) ViewFinder.findChildViewById(view, 2131296955);
        if (stepList != null) {
            id = 2131296957;
            ViewPager2 viewPager = (ViewPager2) ViewFinder.findChildViewById(view, 2131296957);
            if (viewPager != null) {
                id = 2131297204;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                if (toolbar != null) {
                    return new MakeMusicBinding((ConstraintLayout) view, stepList, viewPager, toolbar);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public TitleAdapter titleAdapter;
    public List<String> musicTitles;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        ((MakeMusicBinding) binding).toolbar.setNavigationOnClickListener(new ToolbarClickHandler(8, this));
        // Step titles for the list; there is one list item per array entry.
        String[] titles = getResources().getStringArray(R.array.make_music_step);
        titleAdapter = new TitleAdapter(1);
        ((MakeMusicBinding) binding).stepList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((MakeMusicBinding) binding).stepList.addItemDecoration(new VerticalDividerItemDecoration.Builder(this).size(CommonUtils.dip2px(8))
                .color(Color.TRANSPARENT).build());
        ((MakeMusicBinding) binding).stepList.setAdapter(titleAdapter);
        // Arrays.asList returns a fixed-size list backed by the array, so adding to or removing
        // from items throws UnsupportedOperationException.
        titleAdapter.items = Arrays.asList(titles);
        titleAdapter.notifyDataSetChanged();
        // Kept only in a local; after setAdapter the pager holds the only reference.
        PagerAdapter pagerAdapter = new PagerAdapter(this, this, 3);
        ((MakeMusicBinding) binding).viewPager.setUserInputEnabled(false);
        ((MakeMusicBinding) binding).viewPager.setAdapter(pagerAdapter);
        ((MakeMusicBinding) binding).viewPager.registerOnPageChangeCallback(pageChangeCallback);
    }

    /**
     * Kept in a field so onDestroy unregisters the same instance that onCreate registered.
     */
    public final androidx.viewpager2.adapter.b_2 pageChangeCallback = new androidx.viewpager2.adapter.b_2(5, this);

    @Override
    public final void onDestroy() {
        // Unregisters the callback after super.onDestroy, while binding is still in use.
        super.onDestroy();
        ((MakeMusicBinding) binding).viewPager.unregisterOnPageChangeCallback(pageChangeCallback);
    }
}
