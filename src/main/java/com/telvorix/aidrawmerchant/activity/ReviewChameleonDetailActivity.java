/*
 * Shows one prototype photo at full size so it can be passed or rejected. readExtras restores the
 * order id, the whole photo list from a JSON extra and the index to show. onCreate loads that
 * photo's original image, wires the two action views to one click listener and requests the list
 * of failure reasons. submitAudit sends a verdict under the same request tag, and onDestroy posts
 * EventMessage code 15 when needsRefresh is set, which is the code on which
 * ReviewChameleonActivity reloads its list.
 */
package com.telvorix.aidrawmerchant.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.github.piasy.biv.view.BigImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvorix.aidrawmerchant.retrofit.bean.FailedReasonV2;
import com.telvorix.aidrawmerchant.retrofit.bean.OrderUserPrototypePhoto;
import com.telvorix.aidrawmerchant.retrofit.request.AuditOrderPrototypePhotoRequest;
import com.telvorix.aidrawmerchant.retrofit.response.VoidResponse;

import java.util.List;

import base.BaseActivity;

import databinding.ActivityReviewChameleonDetailBinding;

import event.EventMessage;

import holder.PhotoViewHolder;

import listener.AuditCallback;
import listener.DetailLoadListener;
import listener.ImageCallbackHandler;
import listener.PhotoLoaderCallback;
import listener.ReviewChameleonDetailClickListener;

import request.RequestManager;

import retrofit2.Call;

import util.ApiClient;
import util.ViewFinder;

public class ReviewChameleonDetailActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public final String tag = toString();
    /**
     * Shared by firstAction and secondAction.
     */
    public final ReviewChameleonDetailClickListener clickListener = new ReviewChameleonDetailClickListener(this, 0);
    public final DetailLoadListener loadListener = new DetailLoadListener(0, this);
    /**
     * The whole list is deserialized from JSON, but only the entry at position is shown.
     */
    public List<OrderUserPrototypePhoto> photos;
    public int position;
    public String orderId;
    /**
     * The shown photo's getUrl() value, set in onCreate, while the image itself is loaded from
     * getOrigin().
     */
    public String photoUrl;
    /**
     * Read in onDestroy; when true, an EventMessage with code 15 is posted so the list screen
     * reloads its photos.
     */
    public boolean needsRefresh;
    public PhotoViewHolder viewHolder;

    /**
     * reasonId is an Integer, so it may be null. The call goes out under tag, so onDestroy cancels
     * it if it is still pending.
     */
    public final void submitAudit(String orderId, String photoUrl, boolean passOrNot, Integer reasonId) {
        AuditCallback callback = new AuditCallback(this, 1);
        Call<VoidResponse> call = ApiClient.getInstance().auditPrototypePhoto(new AuditOrderPrototypePhotoRequest(orderId, photoUrl, passOrNot, reasonId));
        RequestManager.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusBar(2131100538, true);
        ((ActivityReviewChameleonDetailBinding) binding).toolbar.setNavigationOnClickListener(new ReviewChameleonDetailClickListener(this, 1));
        ((ActivityReviewChameleonDetailBinding) binding).firstAction.setEnabled(true);
        ((ActivityReviewChameleonDetailBinding) binding).secondAction.setEnabled(true);
        // position must be a valid index into photos, or get throws; a null photos list fails here
        // with a NullPointerException.
        final OrderUserPrototypePhoto photo = photos.get(position);
        photoUrl = photo.getUrl();
        ((ActivityReviewChameleonDetailBinding) binding).photoView.showImage(Uri.parse(photo.getOrigin()));
        ((ActivityReviewChameleonDetailBinding) binding).photoView.setImageShownCallback(new ImageCallbackHandler(2, this));
        ((ActivityReviewChameleonDetailBinding) binding).photoView.setImageLoaderCallback(new PhotoLoaderCallback(0, this));
        ((ActivityReviewChameleonDetailBinding) binding).firstAction.setOnClickListener(clickListener);
        ((ActivityReviewChameleonDetailBinding) binding).secondAction.setOnClickListener(clickListener);
        // Failure reasons are fetched up front under the same tag as audits, so both are cancelled
        // together in onDestroy.
        AuditCallback callback = new AuditCallback(this, 0);
        Call<List<FailedReasonV2>> call = ApiClient.getInstance().getFailedReasons();
        RequestManager.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void readExtras(Bundle extras) {
        orderId = (getIntent().getStringExtra("extra_order_id"));
        // Defaults to 0, the first photo, when the extra is missing.
        position = getIntent().getIntExtra("extra_position", DEFAULT_INT);
        // The anonymous TypeToken subclass keeps the List element type at runtime, so Gson builds
        // OrderUserPrototypePhoto objects; a missing extra makes fromJson return null.
        photos = new Gson().fromJson((getIntent().getStringExtra("extra_prototype_photos")), new TypeToken<List<OrderUserPrototypePhoto>>() {
        }.getType());
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(2131492917, null, false);
        // id follows each lookup so that a failure reports the view that was missing.
        int id = 2131296854;
        TextView secondAction = (TextView) ViewFinder.findChildViewById(view, 2131296854);
        if (secondAction != null) {
            id = 2131296905;
            TextView firstAction = (TextView) ViewFinder.findChildViewById(view, 2131296905);
            if (firstAction != null) {
                id = 2131296924;
                BigImageView photoView = (BigImageView) ViewFinder.findChildViewById(view, 2131296924);
                if (photoView != null) {
                    id = 2131296962;
                    TextView progressText = (TextView) ViewFinder.findChildViewById(view, 2131296962);
                    if (progressText != null) {
                        id = 2131296963;
                        ProgressBar progressBar = (ProgressBar) ViewFinder.findChildViewById(view, 2131296963);
                        if (progressBar != null) {
                            id = 2131297199;
                            // This view is only checked for presence and is not passed to the
                            // binding.
                            if ((TextView) ViewFinder.findChildViewById(view, 2131297199) != null) {
                                id = 2131297204;
                                Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                                if (toolbar != null) {
                                    return new ActivityReviewChameleonDetailBinding((ConstraintLayout) view, secondAction,
                                            firstAction, photoView, progressText, progressBar, toolbar);
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Posting here means the list screen reloads once, after this detail screen closes, and
        // only if something set needsRefresh.
        if (needsRefresh) {
            // Tell the list screen to reload the prototype photos
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessage(15));
        }
        // Cancels any failure-reason or audit request still pending under tag.
        RequestManager.getInstance().cancel(tag);
    }

}
