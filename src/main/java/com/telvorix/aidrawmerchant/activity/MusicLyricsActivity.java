/*
 * Shows a song's name and lyrics, both read from the launching extras by readExtras. onCreate then
 * fills the two text views and attaches click listeners to the toolbar navigation icon and the
 * close button. It depends on binding already holding the ActivityMusicLyricsBinding built by
 * createViewBinding and on both fields being set before its body runs.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;

import databinding.ActivityMusicLyricsBinding;

import listener.MusicLyricsClickListener;

import util.ViewFinder;

public class MusicLyricsActivity extends BaseActivity {

    public static final int DEFAULT_INT = 0;
    /**
     * Raw lyrics text from the "extra_lyrics" extra; if it is null, the text view is simply left
     * empty.
     */
    public String lyrics;
    public String songName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(true);
        ((ActivityMusicLyricsBinding) binding).toolbar.setNavigationOnClickListener(new MusicLyricsClickListener(this, 0));
        ((ActivityMusicLyricsBinding) binding).songNameText.setText(songName);
        ((ActivityMusicLyricsBinding) binding).lyricsText.setText(lyrics);
        ((ActivityMusicLyricsBinding) binding).lyricsText.setMovementMethod(LinkMovementMethod.getInstance());
        ((ActivityMusicLyricsBinding) binding).closeButton.setOnClickListener(new MusicLyricsClickListener(this, 1));
    }

    @Override
    public final void readExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, so either field can end up null rather
        // than empty.
        lyrics = extras.getString("extra_lyrics");
        songName = extras.getString("extra_name");
    }

    // Inflates the layout and binds its views, failing on the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        View view = getLayoutInflater().inflate(2131492909, null, false);
        // id always holds the view being looked up next, so when a lookup fails the exception
        // below names exactly that view.
        int id = 2131296478;
        TextView closeButton = (TextView) ViewFinder.findChildViewById(view, 2131296478);
        if (closeButton != null) {
            id = 2131296759;
            TextView lyricsText = (TextView) ViewFinder.findChildViewById(view, 2131296759);
            if (lyricsText != null) {
                id = 2131297199;
                TextView songNameText = (TextView) ViewFinder.findChildViewById(view, 2131297199);
                if (songNameText != null) {
                    id = 2131297204;
                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, 2131297204);
                    if (toolbar != null) {
                        return new ActivityMusicLyricsBinding((ConstraintLayout) view, closeButton, lyricsText,
                                songNameText, toolbar);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the remembered
        // id into a readable resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
