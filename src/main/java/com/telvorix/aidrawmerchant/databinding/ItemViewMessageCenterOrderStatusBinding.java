/*
 * Gives typed handles to the item_view_message_center_order_status layout: a LinearLayout root,
 * two nested LinearLayouts and eight TextViews. inflate builds the tree and passes it to bind.
 * bind resolves the ten ids in a fixed order and only then calls the private constructor, so every
 * public field is non-null once an instance exists. A missing id stops the lookups and is reported
 * by resource name in a NullPointerException.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewMessageCenterOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both this field and photoCountLayout are typed LinearLayout, so the views under those ids must
   * be LinearLayouts or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout loraCountLayout;

  @NonNull
  public final TextView loraCountTv;

  @NonNull
  public final TextView messageTimeTv;

  @NonNull
  public final TextView messageTitleTv;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView orderIdTv;

  @NonNull
  public final LinearLayout photoCountLayout;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final TextView remarkTv;

  /**
   * Held as a TextView, so any TextView subclass under text_btn, such as a Button, also binds.
   */
  @NonNull
  public final TextView textBtn;

  /**
   * Reached only from bind, after all ten lookups have returned non-null.
   */
  private ItemViewMessageCenterOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout loraCountLayout, @NonNull TextView loraCountTv,
      @NonNull TextView messageTimeTv, @NonNull TextView messageTitleTv, @NonNull TextView mobileTv,
      @NonNull TextView orderIdTv, @NonNull LinearLayout photoCountLayout,
      @NonNull TextView photoCountTv, @NonNull TextView remarkTv, @NonNull TextView textBtn) {
    this.rootView = rootView;
    this.loraCountLayout = loraCountLayout;
    this.loraCountTv = loraCountTv;
    this.messageTimeTv = messageTimeTv;
    this.messageTitleTv = messageTitleTv;
    this.mobileTv = mobileTv;
    this.orderIdTv = orderIdTv;
    this.photoCountLayout = photoCountLayout;
    this.photoCountTv = photoCountTv;
    this.remarkTv = remarkTv;
    this.textBtn = textBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewMessageCenterOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewMessageCenterOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, and false makes inflate return this layout's root rather than
    // parent, which is what bind must receive.
    View root = inflater.inflate(R.layout.item_view_message_center_order_status, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewMessageCenterOrderStatusBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow this order, so if lora_count_layout and text_btn are both missing, the
      // message names lora_count_layout and the remaining nine ids are never searched.
      id = R.id.lora_count_layout;
      LinearLayout loraCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (loraCountLayout == null) {
        break missingId;
      }

      id = R.id.lora_count_tv;
      TextView loraCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loraCountTv == null) {
        break missingId;
      }

      id = R.id.message_time_tv;
      TextView messageTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeTv == null) {
        break missingId;
      }

      id = R.id.message_title_tv;
      TextView messageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (messageTitleTv == null) {
        break missingId;
      }

      id = R.id.mobile_tv;
      TextView mobileTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTv == null) {
        break missingId;
      }

      id = R.id.order_id_tv;
      TextView orderIdTv = ViewBindings.findChildViewById(rootView, id);
      if (orderIdTv == null) {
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

      id = R.id.remark_tv;
      TextView remarkTv = ViewBindings.findChildViewById(rootView, id);
      if (remarkTv == null) {
        break missingId;
      }

      id = R.id.text_btn;
      TextView textBtn = ViewBindings.findChildViewById(rootView, id);
      if (textBtn == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when all ten
      // children were found.
      return new ItemViewMessageCenterOrderStatusBinding((LinearLayout) rootView, loraCountLayout,
          loraCountTv, messageTimeTv, messageTitleTv, mobileTv, orderIdTv, photoCountLayout,
          photoCountTv, remarkTv, textBtn);
    }
    // getResourceName gives the id's package, type and entry name, so the message shows which view
    // is missing instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
