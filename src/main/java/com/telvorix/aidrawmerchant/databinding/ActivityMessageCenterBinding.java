/*
 * Binds the message-center layout, a LinearLayout root holding a toolbar, a load-more list and two
 * RelativeLayout sections, to typed fields. inflate creates the tree and defers to bind. bind
 * looks up the four children in a fixed order and builds the holder only if all are present;
 * otherwise it throws, naming the first missing ID.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.CommonToolbar;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout defaultLayout;

  @NonNull
  public final RelativeLayout enableNotificationLayout;

  @NonNull
  public final LoadMoreRecycleView msgRv;

  @NonNull
  public final CommonToolbar toolbar;

  private ActivityMessageCenterBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout defaultLayout, @NonNull RelativeLayout enableNotificationLayout,
      @NonNull LoadMoreRecycleView msgRv, @NonNull CommonToolbar toolbar) {
    this.rootView = rootView;
    this.defaultLayout = defaultLayout;
    this.enableNotificationLayout = enableNotificationLayout;
    this.msgRv = msgRv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when attachToParent is true. The parent, when given, only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run default_layout, enable_notification_layout, msg_rv, then toolbar. The first null
    // stops the search, so later views are not checked.
    missingId: {
      id = R.id.default_layout;
      RelativeLayout defaultLayout = ViewBindings.findChildViewById(rootView, id);
      if (defaultLayout == null) {
        break missingId;
      }

      id = R.id.enable_notification_layout;
      RelativeLayout enableNotificationLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotificationLayout == null) {
        break missingId;
      }

      id = R.id.msg_rv;
      LoadMoreRecycleView msgRv = ViewBindings.findChildViewById(rootView, id);
      if (msgRv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the bound view to be a LinearLayout, or it throws ClassCastException.
      return new ActivityMessageCenterBinding((LinearLayout) rootView, defaultLayout,
          enableNotificationLayout, msgRv, toolbar);
    }
    // id here is whichever ID was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
