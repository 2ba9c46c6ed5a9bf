/*
 * Binds the dialog_give_batch_confirm layout: a FrameLayout root with cancel and confirm texts,
 * name and mobile texts, and three count rows, each bound as a LinearLayout container plus a
 * TextView. inflate builds the view tree and always hands its root to bind, which checks the ten
 * children in a fixed order and constructs the binding only when all are present. The constructor
 * is private, so inflate and bind are the only ways to get an instance.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogGiveBatchConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Row container for the AI writer count, bound apart from aiWriterCountTv so the row and its
   * text are separate references; the lora and photo rows follow the same pairing.
   */
  @NonNull
  public final LinearLayout aiWriterCountLayout;

  @NonNull
  public final TextView aiWriterCountTv;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final LinearLayout loraCountLayout;

  @NonNull
  public final TextView loraCountTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final LinearLayout photoCountLayout;

  @NonNull
  public final TextView photoCountTv;

  /**
   * Parameters follow alphabetical field order and must line up with the argument list in bind;
   * several neighbours share the TextView type, so a swap such as mobileTv with nameTv would still
   * compile and bind the wrong view.
   */
  private DialogGiveBatchConfirmBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout aiWriterCountLayout, @NonNull TextView aiWriterCountTv,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull LinearLayout loraCountLayout, @NonNull TextView loraCountTv,
      @NonNull TextView mobileTv, @NonNull TextView nameTv, @NonNull LinearLayout photoCountLayout,
      @NonNull TextView photoCountTv) {
    this.rootView = rootView;
    this.aiWriterCountLayout = aiWriterCountLayout;
    this.aiWriterCountTv = aiWriterCountTv;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.loraCountLayout = loraCountLayout;
    this.loraCountTv = loraCountTv;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTv = photoCountTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiveBatchConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiveBatchConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so bind always receives the inflated root; a given parent only supplies
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_give_batch_confirm, parent, false);
    if (attachToParent) {
      // Needs a non-null parent here, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiveBatchConfirmBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups run alphabetically by id name, from ai_writer_count_layout first to photo_count_tv
      // last, and stop at the first absent view.
      id = R.id.ai_writer_count_layout;
      LinearLayout aiWriterCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterCountLayout == null) {
        break missingId;
      }

      id = R.id.ai_writer_count_tv;
      TextView aiWriterCountTv = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterCountTv == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.lora_count_layout;
      // Each count layout is looked up just before its matching count text, since the order is
      // alphabetical.
      LinearLayout loraCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loraCountLayout == null) {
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

      id = R.id.photo_count_layout;
      LinearLayout photoCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoCountLayout == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a FrameLayout.
      return new DialogGiveBatchConfirmBinding((FrameLayout) rootView, aiWriterCountLayout,
          aiWriterCountTv, cancelBtn, confirmBtn, loraCountLayout, loraCountTv, mobileTv, nameTv,
          photoCountLayout, photoCountTv);
    }
    // Example: if lora_count_tv is absent, the five earlier lookups succeed, id is set to
    // R.id.lora_count_tv before the break lands here, and the message ends in id/lora_count_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
