/*
 * Binds the dialog_permission_instruction layout, whose LinearLayout root doubles as the container
 * field. Only one child, title_tv, is looked up. inflate creates the tree and calls bind, which
 * casts the root, finds the title and builds the binding. bind throws a NullPointerException
 * naming title_tv if it is absent.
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

public final class DialogPermissionInstructionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView. bind stores the cast root under both fields, so adding views to
   * container adds them to the root.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView titleTv;

  /**
   * Private so that only bind, after its lookup succeeds, creates instances.
   */
  private DialogPermissionInstructionBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout container, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.container = container;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionInstructionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that the LinearLayout root is returned, then attaches manually. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_permission_instruction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a LinearLayout fails with
   * ClassCastException before title_tv is searched for.
   */
  @NonNull
  public static DialogPermissionInstructionBinding bind(@NonNull View rootView) {
    // The root view is itself the container.
    LinearLayout container = (LinearLayout) rootView;

    // With only one required child there is no labeled block. The lookup throws directly, still
    // using id to name the view.
    int id = R.id.title_tv;
    TextView titleTv = ViewBindings.findChildViewById(rootView, id);
    if (titleTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView is cast again for the root field. This cannot fail, because the container cast
    // above already checked the same object.
    return new DialogPermissionInstructionBinding((LinearLayout) rootView, container, titleTv);
  }
}
