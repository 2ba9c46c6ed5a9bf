/*
 * Binds the fragment_choose_lora layout, a LinearLayout root with a single RecyclerView. inflate
 * builds the tree, and bind finds the list by ID. bind returns the list with the root, or throws
 * when the list is absent.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;

public final class FragmentChooseLoraBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView lorasRv;

  private FragmentChooseLoraBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView lorasRv) {
    this.rootView = rootView;
    this.lorasRv = lorasRv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseLoraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseLoraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does so only when attachToParent is true, and
    // then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_choose_lora, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseLoraBinding bind(@NonNull View rootView) {
    int id = R.id.loras_rv;
    RecyclerView lorasRv = ViewBindings.findChildViewById(rootView, id);
    // A single lookup needs no labeled block; the null check throws at once with the resource
    // name.
    if (lorasRv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast assumes the layout root is a LinearLayout.
    return new FragmentChooseLoraBinding((LinearLayout) rootView, lorasRv);
  }
}
