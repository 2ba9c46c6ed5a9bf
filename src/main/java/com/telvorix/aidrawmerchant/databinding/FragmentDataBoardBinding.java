/*
 * Binds the fragment_data_board layout, a LinearLayout root holding twenty-seven required child
 * views: a CollapsingToolbarLayout, a ViewPager2, two record tabs with their labels, a message
 * button and count, several RelativeLayout sections, and counter TextViews. The counters come in
 * sets named cumulative, used and remaining for the ai writer, lora, lower and photo groups, with
 * extra title TextViews only for lora and photo. A binding is built either through inflate, which
 * hands off to bind, or through bind alone. bind resolves the ids in alphabetical order and either
 * builds the binding or throws for the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.telvorix.aidrawmerchant.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * non-null once the binding is built.
 */
public final class FragmentDataBoardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aiWriterLayout;

  @NonNull
  public final RelativeLayout buyRecordsTab;

  @NonNull
  public final TextView buyRecordsTabTv;

  @NonNull
  public final CollapsingToolbarLayout collapseToolbar;

  @NonNull
  public final TextView cumulativeAiWriterNumTv;

  @NonNull
  public final TextView cumulativeLoraNumTv;

  @NonNull
  public final TextView cumulativeLoraTitleTv;

  @NonNull
  public final TextView cumulativeLowerNumTv;

  @NonNull
  public final TextView cumulativePhotoNumTv;

  @NonNull
  public final TextView cumulativePhotoTitleTv;

  @NonNull
  public final RelativeLayout giveRecordsTab;

  @NonNull
  public final TextView giveRecordsTabTv;

  @NonNull
  public final RelativeLayout loraLayout;

  @NonNull
  public final ImageView msgCenterBtn;

  @NonNull
  public final TextView msgCountTv;

  @NonNull
  public final RelativeLayout pageTitleLayout;

  @NonNull
  public final ViewPager2 pagesVp;

  @NonNull
  public final RelativeLayout photoDetailLayout;

  @NonNull
  public final TextView remainingAiWriterNumTv;

  @NonNull
  public final TextView remainingLoraNumTv;

  @NonNull
  public final TextView remainingLowerNumTv;

  @NonNull
  public final TextView remainingPhotoNumTv;

  @NonNull
  public final RelativeLayout servicePointLayout;

  @NonNull
  public final TextView usedAiWriterNumTv;

  @NonNull
  public final TextView usedLoraNumTv;

  @NonNull
  public final TextView usedLowerNumTv;

  @NonNull
  public final TextView usedPhotoNumTv;

  /**
   * Parameters follow the same order as the lookups in bind and the arguments in its return
   * statement. Because most of them share the TextView type, swapping two in the call would still
   * compile and would silently wire the wrong views to the fields.
   */
  private FragmentDataBoardBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout aiWriterLayout, @NonNull RelativeLayout buyRecordsTab,
      @NonNull TextView buyRecordsTabTv, @NonNull CollapsingToolbarLayout collapseToolbar,
      @NonNull TextView cumulativeAiWriterNumTv, @NonNull TextView cumulativeLoraNumTv,
      @NonNull TextView cumulativeLoraTitleTv, @NonNull TextView cumulativeLowerNumTv,
      @NonNull TextView cumulativePhotoNumTv, @NonNull TextView cumulativePhotoTitleTv,
      @NonNull RelativeLayout giveRecordsTab, @NonNull TextView giveRecordsTabTv,
      @NonNull RelativeLayout loraLayout, @NonNull ImageView msgCenterBtn,
      @NonNull TextView msgCountTv, @NonNull RelativeLayout pageTitleLayout,
      @NonNull ViewPager2 pagesVp, @NonNull RelativeLayout photoDetailLayout,
      @NonNull TextView remainingAiWriterNumTv, @NonNull TextView remainingLoraNumTv,
      @NonNull TextView remainingLowerNumTv, @NonNull TextView remainingPhotoNumTv,
      @NonNull RelativeLayout servicePointLayout, @NonNull TextView usedAiWriterNumTv,
      @NonNull TextView usedLoraNumTv, @NonNull TextView usedLowerNumTv,
      @NonNull TextView usedPhotoNumTv) {
    this.rootView = rootView;
    this.aiWriterLayout = aiWriterLayout;
    this.buyRecordsTab = buyRecordsTab;
    this.buyRecordsTabTv = buyRecordsTabTv;
    this.collapseToolbar = collapseToolbar;
    this.cumulativeAiWriterNumTv = cumulativeAiWriterNumTv;
    this.cumulativeLoraNumTv = cumulativeLoraNumTv;
    this.cumulativeLoraTitleTv = cumulativeLoraTitleTv;
    this.cumulativeLowerNumTv = cumulativeLowerNumTv;
    this.cumulativePhotoNumTv = cumulativePhotoNumTv;
    this.cumulativePhotoTitleTv = cumulativePhotoTitleTv;
    this.giveRecordsTab = giveRecordsTab;
    this.giveRecordsTabTv = giveRecordsTabTv;
    this.loraLayout = loraLayout;
    this.msgCenterBtn = msgCenterBtn;
    this.msgCountTv = msgCountTv;
    this.pageTitleLayout = pageTitleLayout;
    this.pagesVp = pagesVp;
    this.photoDetailLayout = photoDetailLayout;
    this.remainingAiWriterNumTv = remainingAiWriterNumTv;
    this.remainingLoraNumTv = remainingLoraNumTv;
    this.remainingLowerNumTv = remainingLowerNumTv;
    this.remainingPhotoNumTv = remainingPhotoNumTv;
    this.servicePointLayout = servicePointLayout;
    this.usedAiWriterNumTv = usedAiWriterNumTv;
    this.usedLoraNumTv = usedLoraNumTv;
    this.usedLowerNumTv = usedLowerNumTv;
    this.usedPhotoNumTv = usedPhotoNumTv;
  }

  /**
   * Returns the same LinearLayout that bind received, narrowed from the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload with no parent and no attachment, so the root has no container layout
   * params until a caller adds it somewhere.
   */
  @NonNull
  public static FragmentDataBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own LinearLayout root
    // rather than the parent. The parent is still passed so that layout params are created for the
    // root.
    View root = inflater.inflate(R.layout.fragment_data_board, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException
    // before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataBoardBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; after a break it still holds the id whose view was missing,
    // which the error message then reports.
    int id;
    // Each lookup runs in turn, and the first null result leaves the block. Views after that point
    // are never searched, so only one missing id is reported per call.
    missingId: {
      id = R.id.ai_writer_layout;
      RelativeLayout aiWriterLayout = ViewBindings.findChildViewById(rootView, id);
      if (aiWriterLayout == null) {
        break missingId;
      }

      id = R.id.buy_records_tab;
      RelativeLayout buyRecordsTab = ViewBindings.findChildViewById(rootView, id);
      if (buyRecordsTab == null) {
        break missingId;
      }

      id = R.id.buy_records_tab_tv;
      TextView buyRecordsTabTv = ViewBindings.findChildViewById(rootView, id);
      if (buyRecordsTabTv == null) {
        break missingId;
      }

      id = R.id.collapse_toolbar;
      // findChildViewById infers its return type from the assignment, so a view under
      // collapse_toolbar that is not a CollapsingToolbarLayout fails here with a
      // ClassCastException rather than with the missing-view error.
      CollapsingToolbarLayout collapseToolbar = ViewBindings.findChildViewById(rootView, id);
      if (collapseToolbar == null) {
        break missingId;
      }

      id = R.id.cumulative_ai_writer_num_tv;
      TextView cumulativeAiWriterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeAiWriterNumTv == null) {
        break missingId;
      }

      id = R.id.cumulative_lora_num_tv;
      TextView cumulativeLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeLoraNumTv == null) {
        break missingId;
      }

      id = R.id.cumulative_lora_title_tv;
      TextView cumulativeLoraTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeLoraTitleTv == null) {
        break missingId;
      }

      id = R.id.cumulative_lower_num_tv;
      TextView cumulativeLowerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeLowerNumTv == null) {
        break missingId;
      }

      id = R.id.cumulative_photo_num_tv;
      TextView cumulativePhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePhotoNumTv == null) {
        break missingId;
      }

      id = R.id.cumulative_photo_title_tv;
      TextView cumulativePhotoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (cumulativePhotoTitleTv == null) {
        break missingId;
      }

      id = R.id.give_records_tab;
      RelativeLayout giveRecordsTab = ViewBindings.findChildViewById(rootView, id);
      if (giveRecordsTab == null) {
        break missingId;
      }

      id = R.id.give_records_tab_tv;
      TextView giveRecordsTabTv = ViewBindings.findChildViewById(rootView, id);
      if (giveRecordsTabTv == null) {
        break missingId;
      }

      // A missing id in the middle stops the search. For example, a layout lacking both
      // lora_layout and used_photo_num_tv reports only lora_layout, and the second gap appears
      // only after the first is added.
      id = R.id.lora_layout;
      RelativeLayout loraLayout = ViewBindings.findChildViewById(rootView, id);
      if (loraLayout == null) {
        break missingId;
      }

      id = R.id.msg_center_btn;
      ImageView msgCenterBtn = ViewBindings.findChildViewById(rootView, id);
      if (msgCenterBtn == null) {
        break missingId;
      }

      id = R.id.msg_count_tv;
      TextView msgCountTv = ViewBindings.findChildViewById(rootView, id);
      if (msgCountTv == null) {
        break missingId;
      }

      id = R.id.page_title_layout;
      RelativeLayout pageTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pageTitleLayout == null) {
        break missingId;
      }

      id = R.id.pages_vp;
      // The pager is bound like any other child; the binding sets no adapter, so pagesVp shows no
      // pages until one is set on it.
      ViewPager2 pagesVp = ViewBindings.findChildViewById(rootView, id);
      if (pagesVp == null) {
        break missingId;
      }

      id = R.id.photo_detail_layout;
      RelativeLayout photoDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoDetailLayout == null) {
        break missingId;
      }

      // The remaining, used and cumulative counters for each group are separate views with
      // separate ids, so each must exist in the layout even if a screen leaves one empty.
      id = R.id.remaining_ai_writer_num_tv;
      TextView remainingAiWriterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingAiWriterNumTv == null) {
        break missingId;
      }

      id = R.id.remaining_lora_num_tv;
      TextView remainingLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingLoraNumTv == null) {
        break missingId;
      }

      id = R.id.remaining_lower_num_tv;
      TextView remainingLowerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingLowerNumTv == null) {
        break missingId;
      }

      id = R.id.remaining_photo_num_tv;
      TextView remainingPhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (remainingPhotoNumTv == null) {
        break missingId;
      }

      id = R.id.service_point_layout;
      RelativeLayout servicePointLayout = ViewBindings.findChildViewById(rootView, id);
      if (servicePointLayout == null) {
        break missingId;
      }

      id = R.id.used_ai_writer_num_tv;
      TextView usedAiWriterNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedAiWriterNumTv == null) {
        break missingId;
      }

      id = R.id.used_lora_num_tv;
      TextView usedLoraNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedLoraNumTv == null) {
        break missingId;
      }

      id = R.id.used_lower_num_tv;
      TextView usedLowerNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedLowerNumTv == null) {
        break missingId;
      }

      id = R.id.used_photo_num_tv;
      TextView usedPhotoNumTv = ViewBindings.findChildViewById(rootView, id);
      if (usedPhotoNumTv == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if bind was handed a view of
      // another type, even after every child lookup succeeded.
      return new FragmentDataBoardBinding((LinearLayout) rootView, aiWriterLayout, buyRecordsTab,
          buyRecordsTabTv, collapseToolbar, cumulativeAiWriterNumTv, cumulativeLoraNumTv,
          cumulativeLoraTitleTv, cumulativeLowerNumTv, cumulativePhotoNumTv, cumulativePhotoTitleTv,
          giveRecordsTab, giveRecordsTabTv, loraLayout, msgCenterBtn, msgCountTv,
          pageTitleLayout, pagesVp, photoDetailLayout, remainingAiWriterNumTv, remainingLoraNumTv,
          remainingLowerNumTv, remainingPhotoNumTv, servicePointLayout, usedAiWriterNumTv,
          usedLoraNumTv, usedLowerNumTv, usedPhotoNumTv);
    }
    // Reached only through a break from the labeled block. getResourceName converts the stored
    // numeric id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
