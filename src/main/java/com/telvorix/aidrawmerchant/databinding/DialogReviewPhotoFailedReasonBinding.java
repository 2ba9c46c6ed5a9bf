/*
 * Wraps the dialog_review_photo_failed_reason layout in a holder of typed view references. Either
 * inflate overload builds the view tree and passes its root to bind. bind finds the close image
 * and the reason list by ID and throws at once if either is absent. The root is a
 * MaxHeightLinearLayout and is stored twice, as rootView and as rootLayout.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout;

public final class DialogReviewPhotoFailedReasonBinding implements ViewBinding {
  @NonNull
  private final com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RecyclerView reasonRv;

  /**
   * Same object as rootView, because bind casts the root itself instead of searching for a child
   * with this ID.
   */
  @NonNull
  public final com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout rootLayout;

  private DialogReviewPhotoFailedReasonBinding(
      @NonNull com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout rootView,
      @NonNull ImageView closeIv, @NonNull RecyclerView reasonRv,
      @NonNull com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout rootLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.reasonRv = reasonRv;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReviewPhotoFailedReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReviewPhotoFailedReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still applies the parent's layout params to the root,
    // and the explicit addView below does the attaching. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.dialog_review_photo_failed_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReviewPhotoFailedReasonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the first missing view. With
    // close_iv present and reason_rv absent, the message ends in id/reason_rv.
    missingId: {
      id = R.id.close_iv;
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = R.id.reason_rv;
      RecyclerView reasonRv = ViewBindings.findChildViewById(rootView, id);
      if (reasonRv == null) {
        break missingId;
      }

      com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout rootLayout = (com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout) rootView;

      return new DialogReviewPhotoFailedReasonBinding((com.telvorix.aidrawmerchant.view.MaxHeightLinearLayout) rootView, closeIv, reasonRv,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
