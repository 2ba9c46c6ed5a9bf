/*
 * Displays one music order, loaded from the server by its id, with a video player, a receiver
 * panel and action buttons. readExtras takes the order id from the launching intent. onCreate
 * moves the toolbar below the status bar, wires one shared click listener to the receiver panel
 * and buttons, then enqueues the order request under this activity's tag. The same tag links the
 * lifecycle methods: onPause and onResume act only when the shared player is playing under this
 * tag, and onDestroy cancels pending requests with it and releases the player.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoOrderVo;
import com.telvorix.aidrawmerchant.retrofit.request.StringOrderIdRequest;
import com.telvorix.aidrawmerchant.retrofit.response.VideoOrderVoResponse;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.view.RankingVideoPlayer;
import com.telvorix.aidrawmerchant.view.RoundRectFrameLayout;

import base.BaseActivity;

import databinding.ActivityMusicOrderDetailBinding;
import databinding.ReceiverInfoBinding;

import listener.MusicOrderDetailClickListener;
import listener.PrototypeCallback;

import receiver.OrderReceiver;

import request.RequestManager;

import retrofit2.Call;

import util.VideoOrderApi;
import util.ViewFinder;

import video.VideoPlayerManager;

public class MusicOrderDetailActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    public String orderId;
    public VideoOrderVo videoOrder;
    /**
     * A single instance handles clicks from five views, all wired in onCreate: the receiver root,
     * its two action views, the action button and the bottom button.
     */
    public final MusicOrderDetailClickListener clickListener = new MusicOrderDetailClickListener(this, 2);
    public final OrderReceiver receiver = new OrderReceiver(3, this);
    /**
     * Checked in onDestroy, where the receiver is unregistered only when this is non-zero.
     * Android's unregisterReceiver throws IllegalArgumentException for a receiver that is not
     * registered, so this must become non-zero whenever the receiver is registered.
     */
    public long receiverId;
    /**
     * A per-instance string from Object.toString, made of the class name and identity hash. It
     * serves both as the request tag used for cancelling and as the player tag matched in onPause
     * and onResume.
     */
    public final String tag = toString();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true);
        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((ActivityMusicOrderDetailBinding) binding).toolbar.getLayoutParams();
        // Pushes the toolbar down by the status bar height; the changed params are set back on the
        // toolbar so the new margin is applied.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        ((ActivityMusicOrderDetailBinding) binding).toolbar.setLayoutParams(layoutParams);
        ((ActivityMusicOrderDetailBinding) binding).toolbar.setNavigationOnClickListener(new MusicOrderDetailClickListener(this, 1));
        ((ActivityMusicOrderDetailBinding) binding).receiver.receiverRoot.setOnClickListener(clickListener);
        ((ActivityMusicOrderDetailBinding) binding).receiver.receiverActionOne.setOnClickListener(clickListener);
        ((ActivityMusicOrderDetailBinding) binding).receiver.receiverActionTwo.setOnClickListener(clickListener);
        ((ActivityMusicOrderDetailBinding) binding).actionButton.setOnClickListener(clickListener);
        ((ActivityMusicOrderDetailBinding) binding).bottomButton.setOnClickListener(clickListener);
        // The order request is enqueued under tag so that onDestroy can cancel it if the screen
        // closes before the response arrives.
        PrototypeCallback callback = new PrototypeCallback(this, 5);
        // orderId comes from readExtras and is wrapped as-is, so a missing extra sends a null id.
        Call<VideoOrderVoResponse> call = VideoOrderApi.getInstance().getVideoOrder(new StringOrderIdRequest(orderId));
        RequestManager.getInstance().enqueue(call, callback, tag);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Comparing playingTag with this screen's tag means a player started by another screen is
        // not paused or resumed here.
        if (VideoPlayerManager.getInstance().playingTag.equals(tag)) {
            if (VideoPlayerManager.getInstance().listener() != null) {
                VideoPlayerManager.getInstance().listener().onVideoPause();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cancels whatever is still pending under this activity's tag, including the order request
        // from onCreate.
        RequestManager.getInstance().cancel(tag);
        // Unlike pause and resume, the release happens with no tag check.
        VideoPlayerManager.release();
        if (receiverId != 0L) {
            unregisterReceiver(receiver);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (VideoPlayerManager.getInstance().playingTag.equals(tag)) {
            if (VideoPlayerManager.getInstance().listener() != null) {
                VideoPlayerManager.getInstance().listener().onVideoResume();
            }
        }
    }

    @Override
    public final void readExtras(Bundle extras) {
        orderId = getIntent().getStringExtra("extra_order_id");
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(2131492910, null, false);
        // The same id-tracking pattern applies here: id always names the lookup in progress so
        // that the thrown message points at the missing view.
        int id = 2131296606;
        ConstraintLayout headerLayout = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296606);
        if (headerLayout != null) {
            id = 2131296759;
            TextView actionText = (TextView) ViewFinder.findChildViewById(view, 2131296759);
            if (actionText != null) {
                id = 2131296871;
                View receiverView = ViewFinder.findChildViewById(view, 2131296871);
                if (receiverView != null) {
                    // The receiver panel is bound through its own ReceiverInfoBinding; onCreate
                    // reaches its views through binding.receiver.
                    ReceiverInfoBinding receiverBinding = ReceiverInfoBinding.bind(receiverView);
                    id = 2131296875;
                    NestedScrollView scrollView = (NestedScrollView) ViewFinder.findChildViewById(view, 2131296875);
                    if (scrollView != null) {
                        id = 2131296958;
                        FrameLayout videoLayout = (FrameLayout) ViewFinder.findChildViewById(view, 2131296958);
                        if (videoLayout != null) {
                            id = 2131297204;
                            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                            if (toolbar != null) {
                                id = 2131297258;
                                // This view is only checked for presence and is not kept in the
                                // binding, but its absence still aborts with the exception.
                                if ((RoundRectFrameLayout) ViewFinder.findChildViewById(view, 2131297258) != null) {
                                    id = 2131297259;
                                    RankingVideoPlayer player = (RankingVideoPlayer) ViewFinder.findChildViewById(view, 2131297259);
                                    if (player != null) {
                                        id = 2131297260;
                                        TextView bottomText = (TextView) ViewFinder.findChildViewById(view, 2131297260);
                                        if (bottomText != null) {
                                            return new ActivityMusicOrderDetailBinding((ConstraintLayout) view, headerLayout,
                                                    actionText, receiverBinding, scrollView, videoLayout, toolbar, player,
                                                    bottomText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when one of the lookups failed.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

}
