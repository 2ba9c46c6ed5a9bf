/*
 * Shows a list of questions, from a JSON string in the launch bundle, in a vertical list with
 * 24-unit dividers. start() writes the group into the bundle only when it is non-empty. readIntent
 * parses it back with Gson, and onCreate gives it to the question adapter along with a new empty
 * answer map. With no group, the adapter gets nothing.
 */
package com.telvorix.aidrawmerchant.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;
import com.telvorix.aidrawmerchant.widget.itemdecoration.HorizontalDividerItemDecoration;

import java.util.HashMap;
import java.util.List;

import action.ToolbarClickHandler;

import base.BaseActivity;

import common.ViewFinder;

import databinding.MusicInfoDisplayBinding;

import question.QuestionAdapter;

public class MusicInfoDisplayActivity extends BaseActivity {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    @Override
    public final void readIntent(Bundle data) {
        // getString gives null when start() left the key out because the group was null or empty.
        String questions = data.getString("extra_question_group");
        // Skips parsing for both a null and an empty string, leaving questionGroup null.
        if (!TextUtils.isEmpty(questions)) {
            this.questionGroup = new Gson().fromJson(questions,
                    new QuestionGroupToken().getType());
        }
    }

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // id tracks the lookup in progress so a missing view throws with its resource name.
        View view = getLayoutInflater().inflate(2131492908, null, false);
        int id = 2131296967;
        RecyclerView questionList = (RecyclerView) ViewFinder.findChildViewById(view, 2131296967);
        if (questionList != null) {
            id = 2131297204;
            CommonToolbar toolbar = (CommonToolbar) ViewFinder.findChildViewById(view, 2131297204);
            if (toolbar != null) {
                return new MusicInfoDisplayBinding((LinearLayout) view, questionList, toolbar);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void start(Context context, final List questionGroup) {
        Bundle data = new Bundle();
        if (questionGroup != null && !questionGroup.isEmpty()) {
            data.putString("extra_question_group",
                    new Gson().toJson(questionGroup));
        }
        // Hands the bundle to BaseActivity.launch, whose readIntent here receives the same keys.
        BaseActivity.launch(context, MusicInfoDisplayActivity.class, data);
    }

    public List questionGroup;
    public QuestionAdapter questionAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setImmersiveStatusBar(true);
        ((MusicInfoDisplayBinding) binding).toolbar.setOnBackClickListener(new ToolbarClickHandler(10, this));
        ((MusicInfoDisplayBinding) binding).questionList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        ((MusicInfoDisplayBinding) binding).questionList.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).size(CommonUtils
                .dip2px(24)).colorResId(R.color.f8f8f8).build());
        // The adapter is created and attached even when there are no questions, so the list is
        // always set up.
        questionAdapter = new QuestionAdapter(this, true);
        ((MusicInfoDisplayBinding) binding).questionList.setAdapter(questionAdapter);
        List list = questionGroup;
        // Without a parsed group the adapter keeps its initial state and nothing is filled in.
        if (list != null) {
            questionAdapter.questions = list;
            // A new empty map is made on each creation, so no answers are shown when the screen
            // opens.
            questionAdapter.answerMap = new HashMap<>();
            // Fields were assigned directly, so a full refresh is needed to draw them.
            questionAdapter.notifyDataSetChanged();
        }
    }
}
