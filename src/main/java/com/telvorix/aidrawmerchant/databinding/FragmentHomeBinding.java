/*
 * Binds the fragment_home layout, whose root is a DrawerLayout, to one final field per named view,
 * nineteen in all. Either inflate overload hands the inflated root to bind. bind looks up eighteen
 * children by id, in alphabetical order of their ids, and takes the drawer field straight from the
 * root before passing everything to the private constructor. Any missing child stops the lookups
 * and ends in a NullPointerException naming that id, so a partly filled binding is never built.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.telvorix.aidrawmerchant.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Root view returned by getRoot; the public drawer field refers to this same object.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView cancelAccountBtn;

  @NonNull
  public final RelativeLayout dataBoardTab;

  @NonNull
  public final TextView dataBoardTv;

  /**
   * Not looked up by id: bind assigns the root itself here, so drawer and getRoot() always return
   * the same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView drawerBtn;

  @NonNull
  public final LinearLayout drawerContentLayout;

  @NonNull
  public final TextView eulaBtn;

  @NonNull
  public final RelativeLayout giveManagementTab;

  @NonNull
  public final TextView givePhotosTv;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final TextView mobileTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final ViewPager2 pagesVp;

  @NonNull
  public final TextView privacyBtn;

  @NonNull
  public final RelativeLayout servicePointTab;

  @NonNull
  public final TextView servicePointTv;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  /**
   * All twenty parameters come from bind in the order the fields are declared. Swapping two of the
   * same type would still compile, so the argument order in bind must match this list.
   */
  private FragmentHomeBinding(@NonNull DrawerLayout rootView, @NonNull TextView cancelAccountBtn,
      @NonNull RelativeLayout dataBoardTab, @NonNull TextView dataBoardTv,
      @NonNull DrawerLayout drawer, @NonNull ImageView drawerBtn,
      @NonNull LinearLayout drawerContentLayout, @NonNull TextView eulaBtn,
      @NonNull RelativeLayout giveManagementTab, @NonNull TextView givePhotosTv,
      @NonNull TextView logoutBtn, @NonNull RelativeLayout mainContentLayout,
      @NonNull TextView mobileTv, @NonNull TextView nameTv, @NonNull ViewPager2 pagesVp,
      @NonNull TextView privacyBtn, @NonNull RelativeLayout servicePointTab,
      @NonNull TextView servicePointTv, @NonNull LinearLayout tabsLayout,
      @NonNull RelativeLayout titleLayout) {
    this.rootView = rootView;
    this.cancelAccountBtn = cancelAccountBtn;
    this.dataBoardTab = dataBoardTab;
    this.dataBoardTv = dataBoardTv;
    this.drawer = drawer;
    this.drawerBtn = drawerBtn;
    this.drawerContentLayout = drawerContentLayout;
    this.eulaBtn = eulaBtn;
    this.giveManagementTab = giveManagementTab;
    this.givePhotosTv = givePhotosTv;
    this.logoutBtn = logoutBtn;
    this.mainContentLayout = mainContentLayout;
    this.mobileTv = mobileTv;
    this.nameTv = nameTv;
    this.pagesVp = pagesVp;
    this.privacyBtn = privacyBtn;
    this.servicePointTab = servicePointTab;
    this.servicePointTv = servicePointTv;
    this.tabsLayout = tabsLayout;
    this.titleLayout = titleLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the DrawerLayout root is detached and carries no LayoutParams
    // from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the optional parent only shapes the root's layout params,
    // and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_account_btn;
      // findChildViewById walks the root's descendants but never matches the root itself, and the
      // cast to TextView throws ClassCastException if another view type carries this id.
      TextView cancelAccountBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelAccountBtn == null) {
        break missingId;
      }

      id = R.id.data_board_tab;
      RelativeLayout dataBoardTab = ViewBindings.findChildViewById(rootView, id);
      if (dataBoardTab == null) {
        break missingId;
      }

      id = R.id.data_board_tv;
      TextView dataBoardTv = ViewBindings.findChildViewById(rootView, id);
      if (dataBoardTv == null) {
        break missingId;
      }

      // The root is the drawer view, so it is cast rather than searched for; a root that is not a
      // DrawerLayout throws ClassCastException here, before the remaining lookups run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.drawer_btn;
      ImageView drawerBtn = ViewBindings.findChildViewById(rootView, id);
      if (drawerBtn == null) {
        break missingId;
      }

      id = R.id.drawer_content_layout;
      LinearLayout drawerContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (drawerContentLayout == null) {
        break missingId;
      }

      id = R.id.eula_btn;
      TextView eulaBtn = ViewBindings.findChildViewById(rootView, id);
      if (eulaBtn == null) {
        break missingId;
      }

      id = R.id.give_management_tab;
      RelativeLayout giveManagementTab = ViewBindings.findChildViewById(rootView, id);
      if (giveManagementTab == null) {
        break missingId;
      }

      id = R.id.give_photos_tv;
      // give_photos_tv also names a view in the give-photo layout; lookups stay inside this root,
      // so the two do not clash.
      TextView givePhotosTv = ViewBindings.findChildViewById(rootView, id);
      if (givePhotosTv == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      RelativeLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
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

      id = R.id.pages_vp;
      ViewPager2 pagesVp = ViewBindings.findChildViewById(rootView, id);
      if (pagesVp == null) {
        break missingId;
      }

      id = R.id.privacy_btn;
      TextView privacyBtn = ViewBindings.findChildViewById(rootView, id);
      if (privacyBtn == null) {
        break missingId;
      }

      id = R.id.service_point_tab;
      RelativeLayout servicePointTab = ViewBindings.findChildViewById(rootView, id);
      if (servicePointTab == null) {
        break missingId;
      }

      id = R.id.service_point_tv;
      TextView servicePointTv = ViewBindings.findChildViewById(rootView, id);
      if (servicePointTv == null) {
        break missingId;
      }

      id = R.id.tabs_layout;
      LinearLayout tabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabsLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      RelativeLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The root is cast again for the rootView argument; it is the same object already held in
      // drawer.
      return new FragmentHomeBinding((DrawerLayout) rootView, cancelAccountBtn, dataBoardTab,
          dataBoardTv, drawer, drawerBtn, drawerContentLayout, eulaBtn, giveManagementTab,
          givePhotosTv, logoutBtn, mainContentLayout, mobileTv, nameTv, pagesVp, privacyBtn,
          servicePointTab, servicePointTv, tabsLayout, titleLayout);
    }
    // For example, if mobile_tv and name_tv are both absent, id still holds mobile_tv, because the
    // lookups stop at the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
