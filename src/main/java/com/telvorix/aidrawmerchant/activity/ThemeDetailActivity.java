/*
 * Shows one theme from the "extra_theme" extra: its title, its description and a horizontal list
 * of its albums, plus an action button whose label and style depend on the
 * "extra_is_add_to_choose" flag. inflateBinding builds the binding, parseArguments reads the two
 * extras, and onCreate fills the views, wires click handlers and requests the theme's albums. The
 * album response flows from RequestManager through AlbumListCallback into albumCallback, and
 * onDestroy cancels the request by tag.
 */
package com.telvorix.aidrawmerchant.activity;

import common.AlbumListCallback;
import common.ThemeApiProvider;
import common.ViewFinder;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.retrofit.bean.AiDrawThemeDisplayVo;
import com.telvorix.aidrawmerchant.retrofit.request.ThemeIdRequest;
import com.telvorix.aidrawmerchant.retrofit.response.ListAlbumByThemeResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;
import com.telvorix.aidrawmerchant.widget.itemdecoration.VerticalDividerItemDecoration;

import java.util.List;

import event.ItemClickListener;

import listener.ImageCallbackHandler;
import listener.ThemeClickHandler;

import base.BaseActivity;

import adapter.ThemeAdapter;

import retrofit2.Call;

import databinding.ThemeDetailBinding;

import net.RequestManager;

public class ThemeDetailActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * getSimpleName is the same for every instance of this class, so all open copies of this
     * screen queue their requests under one tag.
     */
    public final String tag = getClass().getSimpleName();
    /**
     * Defaults to false when the extra is absent; it chooses the action button's text and, when
     * true, its orange background and white text.
     */
    public boolean addToChoose;
    public List albumList;
    public ThemeAdapter themeAdapter;
    /**
     * Handler that the album list response is routed into, through the AlbumListCallback wrapper
     * made in onCreate.
     */
    public final ImageCallbackHandler albumCallback = new ImageCallbackHandler(6, this);
    /**
     * Given to themeAdapter so taps on album items reach it.
     */
    public final ItemClickListener itemClickListener = new ItemClickListener(16, this);
    /**
     * Must be set before onCreate builds the views, because its title, description and id are read
     * there without a null check.
     */
    public AiDrawThemeDisplayVo theme;

    @Override
    public final androidx.viewbinding.ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_theme_detail, null, false);
        // Tracks the view about to be looked up, so the exception names the first missing one,
        // e.g. R.id.description_text if only that view is absent.
        int id = R.id.album_recycler;
        RecyclerView albumRecycler = (RecyclerView) ViewFinder.findChildViewById(view, R.id.album_recycler);
        if (albumRecycler != null) {
            id = R.id.album_pager;
            ViewPager2 albumPager = (ViewPager2) ViewFinder.findChildViewById(view, R.id.album_pager);
            if (albumPager != null) {
                id = R.id.bottom_layout;
                // bottom_layout is checked for presence only; it is not passed into the binding.
                if ((LinearLayout) ViewFinder.findChildViewById(view, R.id.bottom_layout) != null) {
                    id = R.id.description_text;
                    TextView descriptionText = (TextView) ViewFinder.findChildViewById(view, R.id.description_text);
                    if (descriptionText != null) {
                        id = R.id.theme_title_text;
                        TextView titleText = (TextView) ViewFinder.findChildViewById(view, R.id.theme_title_text);
                        if (titleText != null) {
                            id = R.id.action_button;
                            TextView actionButton = (TextView) ViewFinder.findChildViewById(view, R.id.action_button);
                            if (actionButton != null) {
                                id = R.id.toolbar;
                                CommonToolbar toolbar = (CommonToolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                if (toolbar != null) {
                                    return new ThemeDetailBinding((LinearLayout) view, albumRecycler, albumPager, descriptionText, titleText, actionButton, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void parseArguments(Bundle bundle) {
        // getSerializable returns null for an absent key, and the cast fails if the stored object
        // is of another type.
        theme = (AiDrawThemeDisplayVo)bundle.getSerializable("extra_theme");
        addToChoose = bundle.getBoolean("extra_is_add_to_choose", false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBackButtonVisible(true);
        ((ThemeDetailBinding) binding).albumRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ((ThemeDetailBinding) binding).albumRecycler.addItemDecoration(new VerticalDividerItemDecoration.Builder(this)
                .size(CommonUtils.dip2px(12.0F))
                .colorResId(R.color.transparent)
                .build());
        themeAdapter = new ThemeAdapter(this, 1);
        ((ThemeDetailBinding) binding).albumRecycler.setAdapter(themeAdapter);
        themeAdapter.itemClickListener = itemClickListener;
        ((ThemeDetailBinding) binding).toolbar.setTitle(theme.getTitle());
        ((ThemeDetailBinding) binding).titleText.setText(theme.getTitle());
        ((ThemeDetailBinding) binding).descriptionText.setText(theme.getDescription());
        ((ThemeDetailBinding) binding).actionButton.setText(addToChoose ? R.string.add_to_choose : R.string.buy_in_store);
        ((ThemeDetailBinding) binding).actionButton.setEnabled(true);
        // Only add-to-choose mode changes the button's background and text color; otherwise the
        // layout's own style stays.
        if (addToChoose){
            ((ThemeDetailBinding) binding).actionButton.setBackgroundResource(R.drawable.bg_orange_ff8800_radius6dp);
            TextView actionButton = ((ThemeDetailBinding) binding).actionButton;
            Object lock = z.e_2.a;
            actionButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.white));
        }
        ((ThemeDetailBinding) binding).toolbar.setOnBackClickListener(new ThemeClickHandler(this,0));
        ((ThemeDetailBinding) binding).actionButton.setOnClickListener(new ThemeClickHandler(this,1));
        // The theme id is an Integer, so it may be null when it is wrapped in ThemeIdRequest for
        // the album query.
        Integer id = theme.getId();
        Call<ListAlbumByThemeResponse> themeDetailCall = ThemeApiProvider.instance().listAlbumByTheme(new ThemeIdRequest(id));
        // The album list arrives through AlbumListCallback into albumCallback. It is tagged so
        // onDestroy can cancel it.
        RequestManager.getInstance().enqueue(themeDetailCall, new AlbumListCallback(albumCallback, 4), tag);
    }

    @Override
    public final void onDestroy() {
        // Superclass teardown runs first, then the tag-based cancel below.
        super.onDestroy();
        // The album request is made only in onCreate, so it is cancelled only when the screen goes.
        RequestManager.getInstance().cancel(tag);
    }
}
