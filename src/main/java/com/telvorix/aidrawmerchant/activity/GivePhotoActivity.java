/*
 * Runs a form for a product specification with three options that exclude each other, plus name,
 * quantity and price inputs and a submit button. selectOption marks one option, moves a check mark
 * under it and shows or hides the quantity and price inputs. It forces quantity to 1 for the third
 * option. updateSubmitEnabled enables submit only when text is non-empty and the values the chosen
 * option needs are non-null. The text watcher fields are attached to the three inputs in onStart
 * and detached in onStop. One click handler instance serves all three options and the submit
 * button.
 */
package com.telvorix.aidrawmerchant.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.utils.CommonUtils;

import base.BaseActivity;

import common.ViewFinder;

import databinding.GivePhotoBinding;

import handler.OptionClickHandler;
import handler.TextWatcherHandler;

import network.RequestManager;

public class GivePhotoActivity extends BaseActivity {
    /**
     * A string unique to this instance; onDestroy cancels the requests queued under it.
     */
    public final String tag = toString();
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * These fields drive updateSubmitEnabled: text must be non-empty, and countValue and
     * priceValue count as filled only when non-null.
     */
    public String text;
    public Integer countValue, priceValue;
    /**
     * Holds extra_object_type, or 0 when the extra is missing.
     */
    public int objectType;

    // Binds the inflated layout's child views, failing with the name of the first missing one
    @Override
    public final androidx.viewbinding.ViewBinding createViewBinding() {
        // Each lookup stores its id first, so a missing view throws with that view's resource
        // name. Eight of the twenty lookups are only checked for presence and not passed to the
        // binding.
        View view = getLayoutInflater().inflate(2131492900, null, false);
        int id = 2131296540;
        EditText quantityInput = (EditText) ViewFinder.findChildViewById(view, 2131296540);
        if (quantityInput != null) {
            id = 2131296541;
            LinearLayout quantityLayout = (LinearLayout) ViewFinder.findChildViewById(view, 2131296541);
            if (quantityLayout != null) {
                id = 2131296658;
                ConstraintLayout thirdOption = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296658);
                if (thirdOption != null) {
                    id = 2131296659;
                    if ((TextView) ViewFinder.findChildViewById(view, 2131296659) != null) {
                        id = 2131296660;
                        if ((TextView) ViewFinder.findChildViewById(view, 2131296660) != null) {
                            id = 2131296663;
                            TextView priceTitle = (TextView) ViewFinder.findChildViewById(view, 2131296663);
                            if (priceTitle != null) {
                                id = 2131296664;
                                ConstraintLayout firstOption = (ConstraintLayout) ViewFinder.findChildViewById(view, 2131296664);
                                if (firstOption != null) {
                                    id = 2131296665;
                                    if ((TextView) ViewFinder.findChildViewById(view, 2131296665) != null) {
                                        id = 2131296666;
                                        if ((TextView) ViewFinder.findChildViewById(view, 2131296666) != null) {
                                            id = 2131296667;
                                            if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296667) != null) {
                                                id = 2131296668;
                                                ImageView selectedMark = (ImageView) ViewFinder.findChildViewById(view, 2131296668);
                                                if (selectedMark != null) {
                                                    id = 2131296671;
                                                    TextView submitButton = (TextView) ViewFinder.findChildViewById(view, 2131296671);
                                                    if (submitButton != null) {
                                                        id = 2131296672;
                                                        ConstraintLayout secondOption = (ConstraintLayout) ViewFinder.findChildViewById(view,
                                                                2131296672);
                                                        if (secondOption != null) {
                                                            id = 2131296673;
                                                            if ((TextView) ViewFinder.findChildViewById(view, 2131296673) != null) {
                                                                id = 2131296674;
                                                                if ((TextView) ViewFinder.findChildViewById(view, 2131296674) != null) {
                                                                    id = 2131296799;
                                                                    EditText nameInput = (EditText) ViewFinder.findChildViewById(view, 2131296799);
                                                                    if (nameInput != null) {
                                                                        id = 2131296800;
                                                                        if ((LinearLayout) ViewFinder.findChildViewById(view, 2131296800)
                                                                                != null) {
                                                                            id = 2131296926;
                                                                            EditText priceInput = (EditText) ViewFinder.findChildViewById(view,
                                                                                    2131296926);
                                                                            if (priceInput != null) {
                                                                                id = 2131296927;
                                                                                LinearLayout priceLayout = (LinearLayout) ViewFinder.findChildViewById(view,
                                                                                        2131296927);
                                                                                if (priceLayout != null) {
                                                                                    id = 2131297204;
                                                                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view,
                                                                                            2131297204);
                                                                                    if (toolbar != null) {
                                                                                        return new GivePhotoBinding((ConstraintLayout) view, quantityInput,
                                                                                                quantityLayout, thirdOption, priceTitle, firstOption,
                                                                                                selectedMark, submitButton, secondOption, nameInput,
                                                                                                priceInput, priceLayout, toolbar);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds the id of that lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        objectType = getIntent().getIntExtra("extra_object_type", 0);
        setImmersiveStatusBar(true);
        // Push the toolbar below the status bar
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) ((GivePhotoBinding) binding).toolbar.getLayoutParams();
        // The existing params object is changed and then set again with setLayoutParams so the
        // toolbar lays out with the new margin.
        layoutParams.topMargin = CommonUtils.getStatusBarHeight(this);
        ((GivePhotoBinding) binding).toolbar.setLayoutParams(layoutParams);
        ((GivePhotoBinding) binding).toolbar.setNavigationOnClickListener(new OptionClickHandler(this, 0));

        ((GivePhotoBinding) binding).firstOption.setOnClickListener(optionClickListener);
        ((GivePhotoBinding) binding).secondOption.setOnClickListener(optionClickListener);
        ((GivePhotoBinding) binding).thirdOption.setOnClickListener(optionClickListener);
        ((GivePhotoBinding) binding).submitButton.setOnClickListener(optionClickListener);

        // Starts on the first option. text is null at this point and TextUtils.isEmpty(null) is
        // true, so submit starts disabled.
        selectOption(R.id.product_specification_first_item);
        updateSubmitEnabled();
    }

    /**
     * Created with the activity so the same instance can be set on the three option views and the
     * submit button in onCreate.
     */
    public final OptionClickHandler optionClickListener = new OptionClickHandler(this, 1);

    /**
     * Chooses the rule from whichever option is selected. With the first option, submit needs text
     * and countValue. With the second, it needs text and priceValue. Otherwise, which includes the
     * third option or no option selected, it needs all three. Example: text "abc", countValue 5,
     * priceValue null enables submit with the first option and disables it with the second.
     */
    public final void updateSubmitEnabled() {
        // Checks the first option before the second; selectOption leaves at most one selected, so
        // only one branch can apply.
        if (((GivePhotoBinding) binding).firstOption.isSelected()) {
            ((GivePhotoBinding) binding).submitButton.setEnabled(!TextUtils.isEmpty(text) && (countValue != null));
        } else if (((GivePhotoBinding) binding).secondOption.isSelected()) {
            ((GivePhotoBinding) binding).submitButton.setEnabled(!TextUtils.isEmpty(text) && (priceValue != null));
        } else {
            ((GivePhotoBinding) binding).submitButton.setEnabled(!TextUtils.isEmpty(text) && (countValue != null) && (priceValue != null));
        }
    }

    /**
     * Compares optionId with each of the three option ids, so at most one option ends up selected.
     * An id that matches none deselects all three. That id would then show both the quantity and
     * price inputs and leave submit under the three-value rule.
     */
    public final void selectOption(@IdRes int optionId) {
        ((GivePhotoBinding) binding).firstOption.setSelected(optionId == R.id.product_specification_first_item);

        ((GivePhotoBinding) binding).secondOption.setSelected(optionId == R.id.product_specification_second_item);

        ((GivePhotoBinding) binding).thirdOption.setSelected(optionId == R.id.product_specification_third_item);

        // Attach the check mark to the selected option
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params = (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) ((GivePhotoBinding) binding).selectedMark.getLayoutParams();
        // The mark's start and end are constrained to the chosen option's start and end, which
        // centres it across that option.
        params.endToEnd = optionId;
        params.startToStart = optionId;
        // The mark's top is constrained to the option's bottom, so it sits just below the option.
        params.topToBottom = optionId;
        ((GivePhotoBinding) binding).selectedMark.setLayoutParams(params);

        ((GivePhotoBinding) binding).quantityLayout.setVisibility(optionId != R.id.product_specification_second_item ? View.VISIBLE : View.GONE);

        ((GivePhotoBinding) binding).priceLayout.setVisibility(optionId != R.id.product_specification_first_item ? View.VISIBLE : View.GONE);
        ((GivePhotoBinding) binding).priceTitle.setVisibility(optionId != R.id.product_specification_first_item ? View.VISIBLE : View.GONE);

        // The third option fixes quantity at 1 and disables the field. Once onStart has attached
        // the watchers, this setText also fires the quantity field's watcher.
        if (optionId == R.id.product_specification_third_item) {
            ((GivePhotoBinding) binding).quantityInput.setText("1");
        }
        ((GivePhotoBinding) binding).quantityInput.setEnabled(!(optionId == R.id.product_specification_third_item));

        // Visible requirements just changed, so the enabled state of submit is worked out again.
        updateSubmitEnabled();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Drops any request still queued under this activity's tag so no callback arrives after
        // destruction.
        RequestManager.getInstance().cancel(tag);
    }

    @Override
    public final void onStart() {
        // Paired with the removals in onStop so each watcher is registered once per start.
        // TextView keeps a list of listeners, and adding again without removing would call a
        // watcher twice per edit.
        super.onStart();
        ((GivePhotoBinding) binding).nameInput.addTextChangedListener(countWatcher);
        ((GivePhotoBinding) binding).quantityInput.addTextChangedListener(noteWatcher);
        ((GivePhotoBinding) binding).priceInput.addTextChangedListener(priceWatcher);
    }

    /**
     * These are fields, not created inline, because removeTextChangedListener needs the same
     * instance that was added.
     */
    public final TextWatcherHandler countWatcher = new TextWatcherHandler(this, 0);
    public final TextWatcherHandler noteWatcher = new TextWatcherHandler(this, 1);
    public final TextWatcherHandler priceWatcher = new TextWatcherHandler(this, 2);

    @Override
    public final void onStop() {
        // Detached while stopped so input changes are not handled until onStart attaches the
        // watchers again.
        super.onStop();
        ((GivePhotoBinding) binding).nameInput.removeTextChangedListener(countWatcher);
        ((GivePhotoBinding) binding).quantityInput.removeTextChangedListener(noteWatcher);
        ((GivePhotoBinding) binding).priceInput.removeTextChangedListener(priceWatcher);
    }
}
