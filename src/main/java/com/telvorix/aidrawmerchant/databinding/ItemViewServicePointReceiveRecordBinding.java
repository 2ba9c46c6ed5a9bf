/*
 * Holds typed references to one receive-record row: a divider line and three text fields for the
 * time, photo count and lora count. inflate creates the row, usually with the RecyclerView as
 * parent and attachToParent false, and passes the root to bind. bind finds each of the four ids
 * under the root and fails on the first one missing. An adapter keeps the binding in its holder
 * and sets the texts on each bind.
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

/**
 * Binds an item_view_service_point_receive_record row. line is typed only as View, so any
 * widget type is accepted for that id.
 */
public final class ItemViewServicePointReceiveRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as View, so an adapter can toggle it, for example hiding it on the last row, whatever
   * widget the layout uses.
   */
  @NonNull
  public final View line;

  /**
   * The lora count, the photo count and the time are each set by the adapter as text; this binding
   * applies no formatting.
   */
  @NonNull
  public final TextView loraCountTv;

  @NonNull
  public final TextView photoCountTv;

  @NonNull
  public final TextView timeTv;

  private ItemViewServicePointReceiveRecordBinding(@NonNull LinearLayout rootView,
      @NonNull View line, @NonNull TextView loraCountTv, @NonNull TextView photoCountTv,
      @NonNull TextView timeTv) {
    this.rootView = rootView;
    this.line = line;
    this.loraCountTv = loraCountTv;
    this.photoCountTv = photoCountTv;
    this.timeTv = timeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewServicePointReceiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the row gets no RecyclerView layout params; list adapters normally call the
    // three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewServicePointReceiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the parent only supplies layout params; attaching is done below.
    View root = inflater.inflate(R.layout.item_view_service_point_receive_record, parent, false);
    // For RecyclerView rows this must stay false, because the RecyclerView attaches item views
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewServicePointReceiveRecordBinding bind(@NonNull View rootView) {
    // A break leaves id at the failed lookup, so the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.line;
      // Lookups run in the order line, lora_count_tv, photo_count_tv, time_tv, so the first absent
      // one decides the message.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.lora_count_tv;
      TextView loraCountTv = ViewBindings.findChildViewById(rootView, id);
      if (loraCountTv == null) {
        break missingId;
      }

      id = R.id.photo_count_tv;
      TextView photoCountTv = ViewBindings.findChildViewById(rootView, id);
      if (photoCountTv == null) {
        break missingId;
      }

      id = R.id.time_tv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemViewServicePointReceiveRecordBinding((LinearLayout) rootView, line,
          loraCountTv, photoCountTv, timeTv);
    }
    // The full resource name, such as one for time_tv, identifies which row view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
