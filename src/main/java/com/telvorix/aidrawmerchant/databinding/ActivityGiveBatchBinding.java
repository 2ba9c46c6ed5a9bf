/*
 * Keeps typed references to twelve views of one layout whose root is a LinearLayout: three
 * EditTexts, six TextViews, two inner LinearLayouts and a CommonToolbar. Callers get a binding
 * from inflate, which creates the view tree, or from bind, which takes an existing tree. bind
 * looks the IDs up in order and stops at the first that is absent. The object is constructed only
 * once all twelve are found, so every public field is non-null for as long as the binding lives.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;

public final class ActivityGiveBatchBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aiWriterCountEt;

  @NonNull
  public final TextView aiWriterCountTv;

  @NonNull
  public final LinearLayout aiWriterLayout;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final EditText loraCountEt;

  @NonNull
  public final TextView loraCountTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final EditText photoCountEt;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Typed as the app's CommonToolbar, so the toolbar element in the layout must be that class or a
   * subclass; the generic result of findChildViewById is cast on assignment and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final CommonToolbar toolbar;

  /**
   * Takes the views in the same order bind finds them; keep the two lists matched when a view is
   * added or removed from the layout.
   */
  private ActivityGiveBatchBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aiWriterCountEt, @NonNull TextView aiWriterCountTv,
      @NonNull LinearLayout aiWriterLayout, @NonNull TextView confirmBtn,
      @NonNull EditText loraCountEt, @NonNull TextView loraCountTv, @NonNull TextView mobileTv,
      @NonNull TextView nameTv, @NonNull EditText photoCountEt, @NonNull TextView photoCountTv,
      @NonNull LinearLayout titleLayout, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.aiWriterCountEt = aiWriterCountEt;
    this.aiWriterCountTv = aiWriterCountTv;
    this.aiWriterLayout = aiWriterLayout;
    this.confirmBtn = confirmBtn;
    this.loraCountEt = loraCountEt;
    this.loraCountTv = loraCountTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.photoCountEt = photoCountEt;
    this.photoCountTv = photoCountTv;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiveBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate; the caller adds the returned root to a window or parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiveBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attach is false, so the inflater can build layout params
    // for the root from it; attaching is done separately below so the returned view stays the
    // layout root.
    View root = inflater.inflate(R.layout.activity_give_batch, parent, false);
    if (attachToParent) {
      // With attachToParent true a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGiveBatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the error path below it.
    missingId: {
      // Lookups run by ID name in alphabetical order, so when several views are absent the error
      // names the first of them in that order, for example ai_writer_layout before confirm_btn.
      id = R.id.ai_writer_count_et;
      EditText aiWriterCountEt = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterCountEt == null) {
        break missingId;
      }

      id = R.id.ai_writer_count_tv;
      TextView aiWriterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterCountTv == null) {
        break missingId;
      }

      id = R.id.ai_writer_layout;
      LinearLayout aiWriterLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterLayout == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.lora_count_et;
      EditText loraCountEt = ViewBindings.findChildViewById(rootView, id);
      if (loraCountEt == null) {
        break missingId;
      }

      id = R.id.lora_count_tv;
      TextView loraCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loraCountTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.photo_count_et;
      EditText photoCountEt = ViewBindings.findChildViewById(rootView, id);
      if (photoCountEt == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Requires the outermost element of the layout to be a LinearLayout; another root type
      // raises ClassCastException here.
      return new ActivityGiveBatchBinding((LinearLayout) rootView, aiWriterCountEt, aiWriterCountTv,
          aiWriterLayout, confirmBtn, loraCountEt, loraCountTv, mobileTv, nameTv, photoCountEt,
          photoCountTv, titleLayout, toolbar);
    }
    // getResourceName turns the numeric ID into its full resource name, of the form
    // package:id/entry, so the exception text shows which view is missing instead of a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
