/*
 * Previews one music template taken from the launching extras and lets the user select or deselect
 * it, returning the choice to the caller. readExtras supplies the template object and the id that
 * was selected before. onCreate fills the title and cover, applies the initial selection state and
 * configures the video player with this screen's tag. applySelection keeps the button's look and
 * resultTemplateId in step, and finish sends resultTemplateId back.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.aidrawmerchant.retrofit.bean.VideoDemoVo;
import com.telvorix.aidrawmerchant.view.AImageView;
import com.telvorix.aidrawmerchant.view.RankingVideoPlayer;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;

import base.BaseActivity;

import databinding.ActivityMusicTemplateBinding;

import listener.MusicTemplateClickListener;
import listener.MusicTemplateMuteClickListener;
import listener.MusicTemplateVideoCallback;

import util.ViewFinder;

import video.VideoPlayerManager;

public class MusicTemplateActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    /**
     * Attached only to the select button.
     */
    public final MusicTemplateClickListener clickListener = new MusicTemplateClickListener(this, 2);
    /**
     * Template id the caller had selected when opening this screen; getInt gives 0 when the extra
     * is missing.
     */
    public int selectedTemplateId;
    /**
     * The id returned in finish: the shown template's id when it is selected, otherwise the
     * caller's earlier id or -1. It is set by applySelection.
     */
    public int resultTemplateId;
    public VideoDemoVo demoVo;
    /**
     * Per-instance tag, handed to the player through setPlayTag and compared with
     * VideoPlayerManager's playingTag in onPause and onResume.
     */
    public final String tag = toString();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true);
        ((ActivityMusicTemplateBinding) binding).toolbar.setNavigationOnClickListener(new MusicTemplateClickListener(this, 0));
        ((ActivityMusicTemplateBinding) binding).titleText.setText(demoVo.getTitle());
        ((ActivityMusicTemplateBinding) binding).coverImage.setImage(demoVo.getCoverUrl());
        ((ActivityMusicTemplateBinding) binding).selectButton.setOnClickListener(clickListener);
        // The screen starts selected only if the caller's current choice is this template. For
        // example, selectedTemplateId 7 with template id 7 starts selected, giving
        // resultTemplateId 7.
        applySelection(selectedTemplateId == demoVo.getTemplateId());
        // Touch gestures are off, caching during playback is off, and rotation and full-screen
        // locking are on. The play tag must equal tag, or the pause and resume checks will never
        // match this player.
        new GSYVideoOptionBuilder().setIsTouchWiget(false)
                .setUrl(demoVo.getVideoUrl())
                .setVideoTitle(demoVo.getTitle())
                .setCacheWithPlay(false)
                .setRotateViewAuto(true)
                .setLockLand(false)
                .setPlayTag(tag)
                .setShowFullAnimation(true)
                .setNeedLockFull(true)
                .setVideoAllCallBack(new MusicTemplateVideoCallback(this, 1))
                .build(((ActivityMusicTemplateBinding) binding).player);
        ((ActivityMusicTemplateBinding) binding).player.getTitleTextView().setVisibility(View.GONE);
        ((ActivityMusicTemplateBinding) binding).player.getBackButton().setVisibility(View.GONE);
        ((ActivityMusicTemplateBinding) binding).player.getFullscreenButton().setOnClickListener(new MusicTemplateClickListener(this, 1));
        ((ActivityMusicTemplateBinding) binding).player.getCoverImageView().setImage(demoVo.getCoverUrl());
        ((ActivityMusicTemplateBinding) binding).player.getMuteImageView().setOnClickListener(new MusicTemplateMuteClickListener(2));
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (VideoPlayerManager.getInstance().playingTag.equals(tag)) {
            if (VideoPlayerManager.getInstance().listener() != null) {
                VideoPlayerManager.getInstance().listener().onVideoPause();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Releases the shared player when this screen is destroyed.
        VideoPlayerManager.release();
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
        // getSerializable returns null for a missing key, and onCreate dereferences demoVo at
        // once, so this extra is required.
        demoVo = (VideoDemoVo) extras.getSerializable("extra_demo_vo");
        selectedTemplateId = extras.getInt("extra_selected_template_id");
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(2131492911, null, false);
        // id tracks the view being looked up so that the exception message can name whichever view
        // is missing.
        int id = 2131296446;
        FrameLayout selectButton = (FrameLayout) ViewFinder.findChildViewById(view, 2131296446);
        if (selectButton != null) {
            id = 2131296449;
            TextView selectText = (TextView) ViewFinder.findChildViewById(view, 2131296449);
            if (selectText != null) {
                id = 2131296932;
                AImageView coverImage = (AImageView) ViewFinder.findChildViewById(view, 2131296932);
                if (coverImage != null) {
                    id = 2131297199;
                    TextView titleText = (TextView) ViewFinder.findChildViewById(view, 2131297199);
                    if (titleText != null) {
                        id = 2131297204;
                        Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                        if (toolbar != null) {
                            id = 2131297259;
                            RankingVideoPlayer player = (RankingVideoPlayer) ViewFinder.findChildViewById(view, 2131297259);
                            if (player != null) {
                                return new ActivityMusicTemplateBinding((ConstraintLayout) view, selectButton, selectText,
                                        coverImage, titleText, toolbar, player);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void applySelection(boolean selected) {
        // Handles both directions of the toggle and updates resultTemplateId together with the
        // button's selected state, text and start drawable.
        if (selected) {
            // Selecting makes this template the result.
            resultTemplateId = demoVo.getTemplateId();
            ((ActivityMusicTemplateBinding) binding).selectButton.setSelected(true);
            ((ActivityMusicTemplateBinding) binding).selectText.setText(2131820688);
            ((ActivityMusicTemplateBinding) binding).selectText.setCompoundDrawablesRelativeWithIntrinsicBounds(2131230999, 0, 0, 0);
        } else {
            // Deselecting clears the result to -1 if the caller had this template, and otherwise
            // keeps the caller's earlier choice. For example, selected 7 and shown 7 gives -1,
            // while selected 3 and shown 7 gives 3.
            resultTemplateId = (selectedTemplateId == demoVo.getTemplateId()) ? -1 : selectedTemplateId;
            ((ActivityMusicTemplateBinding) binding).selectButton.setSelected(false);
            ((ActivityMusicTemplateBinding) binding).selectText.setText(2131820680);
            ((ActivityMusicTemplateBinding) binding).selectText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
        }
    }

    @Override
    public final void finish() {
        // The result code is RESULT_OK however the screen is left; the caller reads the choice
        // from "selected_template_id".
        final Intent resultIntent = new Intent();
        resultIntent.putExtra("selected_template_id", resultTemplateId);
        setResult(RESULT_OK, resultIntent);
        super.finish();
    }
}
