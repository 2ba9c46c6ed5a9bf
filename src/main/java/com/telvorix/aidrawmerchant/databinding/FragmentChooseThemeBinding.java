/*
 * Wraps the view tree of the fragment_choose_theme layout, holding typed references to seventeen
 * child views under a RelativeLayout root. Callers either inflate the layout through one of the
 * two inflate overloads, both of which end in bind, or call bind directly on a view that is
 * already inflated. bind looks up each required id in a fixed order and builds the binding only
 * when every one is found; otherwise it throws, naming the first id that is missing. Every
 * reference is final and set once in the private constructor, so a binding always refers to one
 * view tree.
 */
package com.telvorix.aidrawmerchant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telvorix.aidrawmerchant.R;
import com.telvorix.aidrawmerchant.widget.loadmorerv.LoadMoreRecycleView;

public final class FragmentChooseThemeBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is kept private and exposed only through getRoot, which
   * narrows the ViewBinding return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView ageRv;

  @NonNull
  public final TextView ageTv;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final TextView categoryTv;

  @NonNull
  public final LinearLayout chooseCommonThemesLayout;

  @NonNull
  public final TextView chooseThemeLimitTextTv;

  @NonNull
  public final TextView chooseThemeTotalBtn;

  @NonNull
  public final HorizontalScrollView conditionHsv;

  @NonNull
  public final TextView confirmToOrderBtn;

  @NonNull
  public final TextView defaultTextTv;

  @NonNull
  public final RecyclerView genderRv;

  @NonNull
  public final TextView genderTv;

  @NonNull
  public final LinearLayout optionsDetailContainer;

  @NonNull
  public final LinearLayout resultsRv;

  /**
   * Declared as the project's LoadMoreRecycleView, so the view with id themes_rv must be of that
   * type, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final LoadMoreRecycleView themesRv;

  @NonNull
  public final TextView totalThemeCountTv;

  private FragmentChooseThemeBinding(@NonNull RelativeLayout rootView, @NonNull RecyclerView ageRv,
      @NonNull TextView ageTv, @NonNull LinearLayout bottomLayout, @NonNull RecyclerView categoryRv,
      @NonNull TextView categoryTv, @NonNull LinearLayout chooseCommonThemesLayout,
      @NonNull TextView chooseThemeLimitTextTv, @NonNull TextView chooseThemeTotalBtn,
      @NonNull HorizontalScrollView conditionHsv, @NonNull TextView confirmToOrderBtn,
      @NonNull TextView defaultTextTv, @NonNull RecyclerView genderRv, @NonNull TextView genderTv,
      @NonNull LinearLayout optionsDetailContainer, @NonNull LinearLayout resultsRv,
      @NonNull LoadMoreRecycleView themesRv, @NonNull TextView totalThemeCountTv) {
    this.rootView = rootView;
    this.ageRv = ageRv;
    this.ageTv = ageTv;
    this.bottomLayout = bottomLayout;
    this.categoryRv = categoryRv;
    this.categoryTv = categoryTv;
    this.chooseCommonThemesLayout = chooseCommonThemesLayout;
    this.chooseThemeLimitTextTv = chooseThemeLimitTextTv;
    this.chooseThemeTotalBtn = chooseThemeTotalBtn;
    this.conditionHsv = conditionHsv;
    this.confirmToOrderBtn = confirmToOrderBtn;
    this.defaultTextTv = defaultTextTv;
    this.genderRv = genderRv;
    this.genderTv = genderTv;
    this.optionsDetailContainer = optionsDetailContainer;
    this.resultsRv = resultsRv;
    this.themesRv = themesRv;
    this.totalThemeCountTv = totalThemeCountTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because with true LayoutInflater
    // returns the parent instead of the layout root, and bind would then search and cast the wrong
    // view. The parent is still passed so that the root's layout params are generated from it.
    View root = inflater.inflate(R.layout.fragment_choose_theme, parent, false);
    // Attaching needs a non-null parent; with attachToParent true and a null parent, this branch
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseThemeBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first child that was
    // not found.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code after it; reaching
    // the return inside means all seventeen lookups succeeded. For example, if age_rv is present
    // but age_tv is not, id is left at R.id.age_tv and the exception names that resource.
    missingId: {
      id = R.id.age_rv;
      RecyclerView ageRv = ViewBindings.findChildViewById(rootView, id);
      if (ageRv == null) {
        break missingId;
      }

      id = R.id.age_tv;
      TextView ageTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTv == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.category_rv;
      RecyclerView categoryRv = ViewBindings.findChildViewById(rootView, id);
      if (categoryRv == null) {
        break missingId;
      }

      id = R.id.category_tv;
      TextView categoryTv = ViewBindings.findChildViewById(rootView, id);
      if (categoryTv == null) {
        break missingId;
      }

      id = R.id.choose_common_themes_layout;
      LinearLayout chooseCommonThemesLayout = ViewBindings.findChildViewById(rootView, id);
      if (chooseCommonThemesLayout == null) {
        break missingId;
      }

      id = R.id.choose_theme_limit_text_tv;
      TextView chooseThemeLimitTextTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeLimitTextTv == null) {
        break missingId;
      }

      id = R.id.choose_theme_total_btn;
      TextView chooseThemeTotalBtn = ViewBindings.findChildViewById(rootView, id);
      if (chooseThemeTotalBtn == null) {
        break missingId;
      }

      id = R.id.condition_hsv;
      HorizontalScrollView conditionHsv = ViewBindings.findChildViewById(rootView, id);
      if (conditionHsv == null) {
        break missingId;
      }

      id = R.id.confirm_to_order_btn;
      TextView confirmToOrderBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmToOrderBtn == null) {
        break missingId;
      }

      id = R.id.default_text_tv;
      TextView defaultTextTv = ViewBindings.findChildViewById(rootView, id);
      if (defaultTextTv == null) {
        break missingId;
      }

      id = R.id.gender_rv;
      RecyclerView genderRv = ViewBindings.findChildViewById(rootView, id);
      if (genderRv == null) {
        break missingId;
      }

      id = R.id.gender_tv;
      TextView genderTv = ViewBindings.findChildViewById(rootView, id);
      if (genderTv == null) {
        break missingId;
      }

      id = R.id.options_detail_container;
      LinearLayout optionsDetailContainer = ViewBindings.findChildViewById(rootView, id);
      if (optionsDetailContainer == null) {
        break missingId;
      }

      id = R.id.results_rv;
      LinearLayout resultsRv = ViewBindings.findChildViewById(rootView, id);
      if (resultsRv == null) {
        break missingId;
      }

      id = R.id.themes_rv;
      LoadMoreRecycleView themesRv = ViewBindings.findChildViewById(rootView, id);
      if (themesRv == null) {
        break missingId;
      }

      id = R.id.total_theme_count_tv;
      TextView totalThemeCountTv = ViewBindings.findChildViewById(rootView, id);
      if (totalThemeCountTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even when every child id was found.
      return new FragmentChooseThemeBinding((RelativeLayout) rootView, ageRv, ageTv, bottomLayout,
          categoryRv, categoryTv, chooseCommonThemesLayout, chooseThemeLimitTextTv,
          chooseThemeTotalBtn, conditionHsv, confirmToOrderBtn, defaultTextTv, genderRv, genderTv,
          optionsDetailContainer, resultsRv, themesRv, totalThemeCountTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name so the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
