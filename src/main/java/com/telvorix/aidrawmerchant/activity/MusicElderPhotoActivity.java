/*
 * Shows a list of photo URLs from the launch bundle as a grid of three square cells per row. Cell
 * size comes from the screen width minus side padding. Each URL is mapped through PhotoUrlMapper
 * before it reaches the grid adapter.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.itemdecoration.GridDividerItemDecoration;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import action.ToolbarClickHandler;

import adapter.PhotoGridAdapter;

import base.BaseActivity;

import common.ViewFinder;

import databinding.MusicElderPhotoBinding;

import handler.PhotoUrlMapper;

public class MusicElderPhotoActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public ArrayList<String> photoUrls;

    @Override
    public final void readIntent(Bundle data) {
        // getStringArrayList gives null when the key is missing, and onCreate streams this list
        // without a check, so the extra must be present.
        photoUrls = data.getStringArrayList("extra_photo_urls");
    }

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // id tracks the lookup in progress so a missing view throws with its resource name.
        View view = getLayoutInflater().inflate(2131492907, null, false);
        int id = 2131296934;
        RecyclerView photoList = (RecyclerView) ViewFinder.findChildViewById(view, 2131296934);
        if (photoList != null) {
            id = 2131297199;
            if ((TextView) ViewFinder.findChildViewById(view, 2131297199) != null) {
                id = 2131297204;
                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                if (toolbar != null) {
                    // The text view checked before is required but not kept; the binding takes the
                    // toolbar first, then the root and the list.
                    return new MusicElderPhotoBinding(toolbar, (ConstraintLayout) view, photoList);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        ((MusicElderPhotoBinding) binding).toolbar.setNavigationOnClickListener(new ToolbarClickHandler(9, this));

        // Three square cells per row across the screen width minus the side padding
        int[] metrics = CommonUtils.getScreenDisplayMetrics(this);
        // Example: if metrics[0] is 1080 and dip2px(40) returns 120, totalWith is 960 and each
        // cell is 320 on each side.
        int totalWith = metrics[0] - CommonUtils.dip2px(40);
        // Integer division drops the remainder, so a width of 1000 gives 333-pixel cells and
        // leaves 1 pixel unused.
        int itemSize = totalWith / 3;
        // Width and height are passed the same value, which makes each cell square; the third
        // argument is a separate dip2px(4) value.
        PhotoGridAdapter adapter = new PhotoGridAdapter(itemSize, itemSize, CommonUtils.dip2px(4));
        ((MusicElderPhotoBinding) binding).photoList.setLayoutManager(new GridLayoutManager(this, 3));
        ((MusicElderPhotoBinding) binding).photoList.addItemDecoration(new GridDividerItemDecoration(CommonUtils.dip2px(8), CommonUtils.dip2px(12)));
        ((MusicElderPhotoBinding) binding).photoList.setNestedScrollingEnabled(false);
        ((MusicElderPhotoBinding) binding).photoList.setAdapter(adapter);
        // Each URL passes through PhotoUrlMapper(0) into a new list; the raw List cast lets the
        // result be passed to setItems without a generic type check.
        adapter.setItems((List) photoUrls.stream().map(new PhotoUrlMapper(0)).collect(Collectors.toList()));
    }
}
