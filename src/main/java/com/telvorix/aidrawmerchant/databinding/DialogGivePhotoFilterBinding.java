/*
 * Holds typed references to the views of the dialog_give_photo_filter layout, whose root is a
 * LinearLayout. Either inflate overload builds the view tree and passes its root to bind. bind can
 * also be called on a view that is already inflated. It looks up fourteen required children by ID
 * and hands them, with the root, to the private constructor. If any ID is absent, bind throws
 * instead of returning a partial binding, so every public field is non-null once an instance
 * exists.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class DialogGivePhotoFilterBinding implements ViewBinding {
  /**
   * The root that was inflated or passed in. It is private and reached only through getRoot, and
   * it is typed as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView confirmTv;

  @NonNull
  public final RecyclerView filterRv;

  @NonNull
  public final EditText mobileInput;

  @NonNull
  public final TextView mobileTitleTv;

  @NonNull
  public final ConstraintLayout orderLayout;

  @NonNull
  public final EditText orderNumberInput;

  @NonNull
  public final TextView orderNumberTitleTv;

  /**
   * A ConstraintLayout Group draws nothing itself. It applies visibility changes to the views it
   * references.
   */
  @NonNull
  public final Group orderedGroup;

  @NonNull
  public final View orderedStripView;

  @NonNull
  public final TextView orderedTv;

  @NonNull
  public final View pendingOrderStripView;

  @NonNull
  public final TextView pendingOrderTv;

  @NonNull
  public final TextView resetTv;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * found under the root.
   */
  private DialogGivePhotoFilterBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull TextView confirmTv, @NonNull RecyclerView filterRv, @NonNull EditText mobileInput,
      @NonNull TextView mobileTitleTv, @NonNull ConstraintLayout orderLayout,
      @NonNull EditText orderNumberInput, @NonNull TextView orderNumberTitleTv,
      @NonNull Group orderedGroup, @NonNull View orderedStripView, @NonNull TextView orderedTv,
      @NonNull View pendingOrderStripView, @NonNull TextView pendingOrderTv,
      @NonNull TextView resetTv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.confirmTv = confirmTv;
    this.filterRv = filterRv;
    this.mobileInput = mobileInput;
    this.mobileTitleTv = mobileTitleTv;
    this.orderLayout = orderLayout;
    this.orderNumberInput = orderNumberInput;
    this.orderNumberTitleTv = orderNumberTitleTv;
    this.orderedGroup = orderedGroup;
    this.orderedStripView = orderedStripView;
    this.orderedTv = orderedTv;
    this.pendingOrderStripView = pendingOrderStripView;
    this.pendingOrderTv = pendingOrderTv;
    this.resetTv = resetTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGivePhotoFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root comes back detached for the caller to
    // place, for example as a dialog's content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGivePhotoFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so parent only supplies
    // layout params and addView does the attaching. Passing true would make inflate return parent
    // instead of the layout root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.dialog_give_photo_filter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the IDs under rootView in field order and stops at the first one missing. For
   * example, if close_iv and confirm_tv are found but filter_rv is not, id still holds
   * R.id.filter_rv when the block is left. The exception then names filter_rv, and the later IDs
   * are never checked.
   */
  @NonNull
  public static DialogGivePhotoFilterBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID kept, so the error can name it.
    int id;
    missingId: {
      // id is assigned before each lookup, not after, because the break leaves the block with
      // whatever id holds at that moment. Moving an assignment below its lookup would report the
      // wrong view.
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.confirm_tv;
      TextView confirmTv = ViewBindings.findChildViewById(rootView, id);
      if (confirmTv == null) {
        break missingId;
      }

      id = R.id.filter_rv;
      RecyclerView filterRv = ViewBindings.findChildViewById(rootView, id);
      if (filterRv == null) {
        break missingId;
      }

      id = R.id.mobile_input;
      EditText mobileInput = ViewBindings.findChildViewById(rootView, id);
      if (mobileInput == null) {
        break missingId;
      }

      id = R.id.mobile_title_tv;
      TextView mobileTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (mobileTitleTv == null) {
        break missingId;
      }

      id = R.id.order_layout;
      ConstraintLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      id = R.id.order_number_input;
      EditText orderNumberInput = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberInput == null) {
        break missingId;
      }

      id = R.id.order_number_title_tv;
      TextView orderNumberTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberTitleTv == null) {
        break missingId;
      }

      id = R.id.ordered_group;
      Group orderedGroup = ViewBindings.findChildViewById(rootView, id);
      if (orderedGroup == null) {
        break missingId;
      }

      id = R.id.ordered_strip_view;
      View orderedStripView = ViewBindings.findChildViewById(rootView, id);
      if (orderedStripView == null) {
        break missingId;
      }

      id = R.id.ordered_tv;
      TextView orderedTv = ViewBindings.findChildViewById(rootView, id);
      if (orderedTv == null) {
        break missingId;
      }

      id = R.id.pending_order_strip_view;
      View pendingOrderStripView = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderStripView == null) {
        break missingId;
      }

      id = R.id.pending_order_tv;
      TextView pendingOrderTv = ViewBindings.findChildViewById(rootView, id);
      if (pendingOrderTv == null) {
        break missingId;
      }

      id = R.id.reset_tv;
      TextView resetTv = ViewBindings.findChildViewById(rootView, id);
      if (resetTv == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayout fails
      // here with ClassCastException, not with the missing-view error.
      return new DialogGivePhotoFilterBinding((LinearLayout) rootView, closeIv, confirmTv, filterRv,
          mobileInput, mobileTitleTv, orderLayout, orderNumberInput, orderNumberTitleTv,
          orderedGroup, orderedStripView, orderedTv, pendingOrderStripView, pendingOrderTv,
          resetTv);
    }
    // getResourceName returns the package:type/entry form, so the message ends in id/ followed by
    // the view's name. It throws Resources.NotFoundException if these resources do not know the
    // ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
