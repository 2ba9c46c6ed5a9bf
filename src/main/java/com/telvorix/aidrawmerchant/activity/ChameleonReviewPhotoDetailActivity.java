/*
 * Shows one photo from a list of order result items full size, with a select button whose selected
 * state comes from a threshold object. readIntent rebuilds the item list from JSON and reads the
 * threshold and the start position. onCreate then uses them after super.onCreate returns, so they
 * must already be set by then. onCreate picks the item at that position, keeps its id in photoId
 * and loads its URL into the big image view. onDestroy cancels requests queued under this
 * instance's tag and, if shouldReport is true, posts EventMessage 12 on the default EventBus.
 */
package com.telvorix.aidrawmerchant.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.piasy.biv.view.BigImageView;
import com.google.gson.Gson;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderResultItemVo;
import com.telvorix.aidrawmerchant.retrofit.bean.PhotoThreshold;

import java.util.List;

import base.BaseActivity;

import common.ViewFinder;

import databinding.ChameleonReviewBinding;

import event.EventMessage;

import handler.ClickHandler;
import handler.ImageCallbackHandler;

import network.RequestManager;

public class ChameleonReviewPhotoDetailActivity extends BaseActivity {
    /**
     * toString() gives a string unique to this instance, so onDestroy cancels only the requests
     * that this screen queued under it.
     */
    public final String tag = toString();
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    public PhotoThreshold threshold;

    @Override
    public final void readIntent(Bundle data) {
        // The extra must hold a JSON array of items, because onCreate indexes into this list
        // without a null check.
        List<OrderResultItemVo> items = new Gson().fromJson(getIntent().getStringExtra("extra_items"), new OrderItemListToken().getType());
        this.items = items;
        // Must be non-null: onCreate calls getSize and getThreshold on it directly.
        threshold = (PhotoThreshold) getIntent().getSerializableExtra("extra_photo_threshold");
        // Must be a valid index into items, since onCreate calls items.get(position) without a
        // bounds check.
        position = getIntent().getIntExtra("extra_position", DEFAULT_INDEX);
    }

    public List<OrderResultItemVo> items;
    public int position;

    public int photoId;

    /**
     * Read only in onDestroy, where true makes destruction post the event.
     */
    public boolean shouldReport = false;

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // The layout is inflated with no parent and not attached, so its root becomes the binding
        // root; id always holds the lookup in progress so the exception can name the view that is
        // missing.
        View view = getLayoutInflater().inflate(2131492895, null, false);
        int id = 2131296524;
        TextView selectButton = (TextView) ViewFinder.findChildViewById(view, 2131296524);
        if (selectButton != null) {
            id = 2131296924;
            BigImageView photoView = (BigImageView) ViewFinder.findChildViewById(view, 2131296924);
            if (photoView != null) {
                id = 2131297199;
                // This text view must exist for the binding to succeed, but it is not stored in
                // it.
                if ((TextView) ViewFinder.findChildViewById(view, 2131297199) != null) {
                    id = 2131297204;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                    if (toolbar != null) {
                        return new ChameleonReviewBinding((ConstraintLayout) view, selectButton, photoView, toolbar);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyThemeFlags(2131099649, false);
        ((ChameleonReviewBinding) binding).toolbar.setNavigationOnClickListener(new ClickHandler(this, 0));
        ((ChameleonReviewBinding) binding).selectButton.setOnClickListener(confirmClickListener);

        // position comes from the intent and is 0 when the extra is missing.
        OrderResultItemVo item = items.get(position);
        // With extra_position missing the first item is used; for example, with three items and
        // position 2, the third item's id and photo URL are used. The select button is then marked
        // selected when size is at least threshold: size 3 and threshold 3 selects it, size 2 and
        // threshold 3 does not.
        photoId = item.getId();

        ((ChameleonReviewBinding) binding).photoView.showImage(Uri.parse(item.getPhotoUrl()));
        ((ChameleonReviewBinding) binding).photoView.setImageShownCallback(new ImageCallbackHandler(0, this));

        ((ChameleonReviewBinding) binding).selectButton.setSelected(threshold.getSize() >= threshold.getThreshold());
    }

    /**
     * Created with the activity, so the instance already exists when onCreate assigns it to the
     * select button.
     */
    public final ClickHandler confirmClickListener = new ClickHandler(this, 1);

    @Override
    public final void onDestroy() {
        super.onDestroy();
        RequestManager.getInstance().cancel(tag);
        if (shouldReport) {
            // The event goes out only when shouldReport was set before the activity was destroyed.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(12));
        }
    }
}
