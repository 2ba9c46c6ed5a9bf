/*
 * Binds the item_view_receive_record layout: a ConstraintLayout root with seven children, four
 * TextViews, a LinearLayout and two plain Views. The inflate overloads inflate the layout and then
 * call bind on the root. bind resolves every child by id in a fixed order and stops at the first
 * missing one with a NullPointerException naming it; once all are found, it returns a holder whose
 * fields never change.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class ItemViewReceiveRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aiWriterTv;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id, unlike the TextView
   * fields, which must hold TextViews.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView loranCountTv;

  @NonNull
  public final TextView photoTv;

  /**
   * Also a plain View, so its lookup places no constraint on the child's class.
   */
  @NonNull
  public final View redPoint;

  @NonNull
  public final TextView timeTv;

  private ItemViewReceiveRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aiWriterTv, @NonNull LinearLayout contentLayout, @NonNull View line,
      @NonNull TextView loranCountTv, @NonNull TextView photoTv, @NonNull View redPoint,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.aiWriterTv = aiWriterTv;
    this.contentLayout = contentLayout;
    this.line = line;
    this.loranCountTv = loranCountTv;
    this.photoTv = photoTv;
    this.redPoint = redPoint;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout_* attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only shapes the layout params, and the addView
    // below attaches only when asked.
    View root = inflater.inflate(R.layout.item_view_receive_record, parent, false);
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewReceiveRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      // Order is ai_writer_tv, content_layout, line, loran_count_tv, photo_tv, red_point, time_tv;
      // if red_point and time_tv are both missing, the first five lookups succeed and the error
      // names red_point.
      id = R.id.ai_writer_tv;
      TextView aiWriterTv = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterTv == null) {
        break missingId;
      }

      id = R.id.content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.line;
      // Any view with this id passes, since the target type is View; only its absence stops the
      // bind.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loran_count_tv;
      TextView loranCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loranCountTv == null) {
        break missingId;
      }

      id = R.id.photo_tv;
      TextView photoTv = ViewBindings.findChildViewById(rootView, id);
      if (photoTv == null) {
        break missingId;
      }

      id = R.id.red_point;
      View redPoint = ViewBindings.findChildViewById(rootView, id);
      if (redPoint == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // All seven children are non-null at this point; the cast still throws a ClassCastException
      // if the root is not a ConstraintLayout.
      return new ItemViewReceiveRecordBinding((ConstraintLayout) rootView, aiWriterTv,
          contentLayout, line, loranCountTv, photoTv, redPoint, timeTv);
    }
    // Resolves the id of the failed lookup to its full resource name, so the message names the
    // exact view, for example one ending in id/time_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
