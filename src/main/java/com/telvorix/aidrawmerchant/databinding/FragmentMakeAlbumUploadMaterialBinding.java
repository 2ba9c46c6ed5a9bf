/*
 * Wraps one inflated screen layout and exposes each required child view as a typed final field, so
 * callers reach them without repeated findViewById calls. Control enters through one of the
 * inflate overloads, which inflate the layout resource and pass its root to bind, or directly
 * through bind for a view tree that already exists. bind looks up every child ID in a fixed order
 * and stops at the first one that is absent. Otherwise it hands all references to the private
 * constructor, which stores them unchanged. The instance holds no state beyond these references,
 * and getRoot returns the root ConstraintLayout.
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
import com.telvorix.aidrawmerchant.view.AImageView;

/**
 * A view binding for the fragment_make_album_upload_material layout resource file.
 */
@SuppressWarnings("unused")
public final class FragmentMakeAlbumUploadMaterialBinding implements ViewBinding {
  /**
   * Kept private so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to ConstraintLayout. bind casts the root view to this type, so a layout whose root is
   * some other class fails with ClassCastException there, not with the missing-ID message.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ageInput, heightInput and weightInput are EditText fields, so their contents are read with
   * getText(). Nothing in this class parses, limits or validates what is typed.
   */
  @NonNull
  public final EditText ageInput;

  @NonNull
  public final TextView ageTitleTv;

  @NonNull
  public final TextView babyInfoTv;

  @NonNull
  public final TextView femaleTv;

  /**
   * The frontBust, frontFull, leftBust and rightBust prefixes each cover twelve fields of the same
   * shape in the same order. Each set has a plain View divider, two AImageView fields, an example
   * TextView, a Group, a reason ImageView and reason TextView, two RecyclerViews and three further
   * TextViews.
   */
  @NonNull
  public final View frontBustDivider;

  /**
   * Typed as the app's AImageView rather than ImageView, so the lookup in bind casts to that
   * class. A plain ImageView placed under this ID would fail there with ClassCastException.
   */
  @NonNull
  public final AImageView frontBustExampleErrorIv;

  @NonNull
  public final AImageView frontBustExampleRightIv;

  @NonNull
  public final TextView frontBustExampleRightTv;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references at once, and
   * reapplies it on layout. Visibility set on a single member can therefore be overridden by the
   * Group. Which views it references is decided in the layout, not in this class.
   */
  @NonNull
  public final Group frontBustNotPassedGroup;

  @NonNull
  public final ImageView frontBustNotPassedReasonIv;

  @NonNull
  public final TextView frontBustNotPassedReasonTv;

  /**
   * bind attaches no adapter to any RecyclerView field, so items appear only after the caller sets
   * one on each list it uses.
   */
  @NonNull
  public final RecyclerView frontBustNotPassedRv;

  @NonNull
  public final TextView frontBustNotPassedTv;

  @NonNull
  public final TextView frontBustRuleTv;

  @NonNull
  public final RecyclerView frontBustRv;

  @NonNull
  public final TextView frontBustTv;

  /**
   * The frontFull set repeats the twelve-field shape of the frontBust set, with the same types in
   * the same order.
   */
  @NonNull
  public final View frontFullDivider;

  @NonNull
  public final AImageView frontFullExampleErrorIv;

  @NonNull
  public final AImageView frontFullExampleRightIv;

  @NonNull
  public final TextView frontFullExampleRightTv;

  @NonNull
  public final Group frontFullNotPassedGroup;

  @NonNull
  public final ImageView frontFullNotPassedReasonIv;

  @NonNull
  public final TextView frontFullNotPassedReasonTv;

  @NonNull
  public final RecyclerView frontFullNotPassedRv;

  @NonNull
  public final TextView frontFullNotPassedTv;

  @NonNull
  public final TextView frontFullRuleTv;

  @NonNull
  public final RecyclerView frontFullRv;

  @NonNull
  public final TextView frontFullTv;

  /**
   * heightInput is an EditText like ageInput; its text stays as entered until the caller reads and
   * interprets it.
   */
  @NonNull
  public final EditText heightInput;

  @NonNull
  public final TextView heightTitleTv;

  /**
   * The leftBust set repeats the same twelve-field shape, and bind looks its IDs up in the same
   * relative order.
   */
  @NonNull
  public final View leftBustDivider;

  @NonNull
  public final AImageView leftBustExampleErrorIv;

  @NonNull
  public final AImageView leftBustExampleRightIv;

  @NonNull
  public final TextView leftBustExampleRightTv;

  @NonNull
  public final Group leftBustNotPassedGroup;

  @NonNull
  public final ImageView leftBustNotPassedReasonIv;

  @NonNull
  public final TextView leftBustNotPassedReasonTv;

  @NonNull
  public final RecyclerView leftBustNotPassedRv;

  @NonNull
  public final TextView leftBustNotPassedTv;

  @NonNull
  public final TextView leftBustRuleTv;

  @NonNull
  public final RecyclerView leftBustRv;

  @NonNull
  public final TextView leftBustTv;

  /**
   * maleTv and femaleTv are plain TextViews. This class keeps no record of which one is chosen, so
   * any selected look or state has to be applied and tracked by the caller.
   */
  @NonNull
  public final TextView maleTv;

  /**
   * The rightBust set is the last of the four twelve-field sets and follows the same shape as the
   * others.
   */
  @NonNull
  public final View rightBustDivider;

  @NonNull
  public final AImageView rightBustExampleErrorIv;

  @NonNull
  public final AImageView rightBustExampleRightIv;

  @NonNull
  public final TextView rightBustExampleRightTv;

  @NonNull
  public final Group rightBustNotPassedGroup;

  @NonNull
  public final ImageView rightBustNotPassedReasonIv;

  @NonNull
  public final TextView rightBustNotPassedReasonTv;

  @NonNull
  public final RecyclerView rightBustNotPassedRv;

  @NonNull
  public final TextView rightBustNotPassedTv;

  @NonNull
  public final TextView rightBustRuleTv;

  @NonNull
  public final RecyclerView rightBustRv;

  @NonNull
  public final TextView rightBustTv;

  /**
   * Despite its suffix this field is an ImageView, not a TextView, so text setters are not
   * available on it. bind fetches it with the ImageView type.
   */
  @NonNull
  public final ImageView ruleSeqTv2;

  @NonNull
  public final TextView ruleTitleTv2;

  @NonNull
  public final TextView ruleTv2;

  /**
   * Typed as LinearLayout, so callers can use its child and orientation methods without a cast.
   */
  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sexTitleTv;

  /**
   * Held as a plain View, so only the base View API, such as click listeners, visibility and
   * background, is available without a cast.
   */
  @NonNull
  public final View uploadBgView;

  @NonNull
  public final TextView uploadTv;

  /**
   * weightInput is the third EditText; like the other two it is bound as-is, with no input filter
   * or listener attached here.
   */
  @NonNull
  public final EditText weightInput;

  @NonNull
  public final TextView weightTitleTv;

  @NonNull
  public final TextView yearOldTv;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   * The parameter order must match the call in bind exactly, because many neighbouring parameters
   * share a type; swapping two TextViews would compile and bind the wrong views silently.
   */
  private FragmentMakeAlbumUploadMaterialBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText ageInput, @NonNull TextView ageTitleTv, @NonNull TextView babyInfoTv,
      @NonNull TextView femaleTv, @NonNull View frontBustDivider,
      @NonNull AImageView frontBustExampleErrorIv, @NonNull AImageView frontBustExampleRightIv,
      @NonNull TextView frontBustExampleRightTv, @NonNull Group frontBustNotPassedGroup,
      @NonNull ImageView frontBustNotPassedReasonIv,
      @NonNull TextView frontBustNotPassedReasonTv, @NonNull RecyclerView frontBustNotPassedRv,
      @NonNull TextView frontBustNotPassedTv, @NonNull TextView frontBustRuleTv,
      @NonNull RecyclerView frontBustRv, @NonNull TextView frontBustTv,
      @NonNull View frontFullDivider, @NonNull AImageView frontFullExampleErrorIv,
      @NonNull AImageView frontFullExampleRightIv, @NonNull TextView frontFullExampleRightTv,
      @NonNull Group frontFullNotPassedGroup, @NonNull ImageView frontFullNotPassedReasonIv,
      @NonNull TextView frontFullNotPassedReasonTv, @NonNull RecyclerView frontFullNotPassedRv,
      @NonNull TextView frontFullNotPassedTv, @NonNull TextView frontFullRuleTv,
      @NonNull RecyclerView frontFullRv, @NonNull TextView frontFullTv,
      @NonNull EditText heightInput, @NonNull TextView heightTitleTv,
      @NonNull View leftBustDivider, @NonNull AImageView leftBustExampleErrorIv,
      @NonNull AImageView leftBustExampleRightIv, @NonNull TextView leftBustExampleRightTv,
      @NonNull Group leftBustNotPassedGroup, @NonNull ImageView leftBustNotPassedReasonIv,
      @NonNull TextView leftBustNotPassedReasonTv, @NonNull RecyclerView leftBustNotPassedRv,
      @NonNull TextView leftBustNotPassedTv, @NonNull TextView leftBustRuleTv,
      @NonNull RecyclerView leftBustRv, @NonNull TextView leftBustTv, @NonNull TextView maleTv,
      @NonNull View rightBustDivider, @NonNull AImageView rightBustExampleErrorIv,
      @NonNull AImageView rightBustExampleRightIv, @NonNull TextView rightBustExampleRightTv,
      @NonNull Group rightBustNotPassedGroup, @NonNull ImageView rightBustNotPassedReasonIv,
      @NonNull TextView rightBustNotPassedReasonTv, @NonNull RecyclerView rightBustNotPassedRv,
      @NonNull TextView rightBustNotPassedTv, @NonNull TextView rightBustRuleTv,
      @NonNull RecyclerView rightBustRv, @NonNull TextView rightBustTv,
      @NonNull ImageView ruleSeqTv2, @NonNull TextView ruleTitleTv2, @NonNull TextView ruleTv2,
      @NonNull LinearLayout sexLayout, @NonNull TextView sexTitleTv, @NonNull View uploadBgView,
      @NonNull TextView uploadTv, @NonNull EditText weightInput, @NonNull TextView weightTitleTv,
      @NonNull TextView yearOldTv) {
    // Each assignment stores a reference only. The views stay part of the inflated tree, and the
    // binding keeps that whole tree reachable for as long as the binding itself is held.
    this.rootView = rootView;
    this.ageInput = ageInput;
    this.ageTitleTv = ageTitleTv;
    this.babyInfoTv = babyInfoTv;
    this.femaleTv = femaleTv;
    this.frontBustDivider = frontBustDivider;
    this.frontBustExampleErrorIv = frontBustExampleErrorIv;
    this.frontBustExampleRightIv = frontBustExampleRightIv;
    this.frontBustExampleRightTv = frontBustExampleRightTv;
    this.frontBustNotPassedGroup = frontBustNotPassedGroup;
    this.frontBustNotPassedReasonIv = frontBustNotPassedReasonIv;
    this.frontBustNotPassedReasonTv = frontBustNotPassedReasonTv;
    this.frontBustNotPassedRv = frontBustNotPassedRv;
    this.frontBustNotPassedTv = frontBustNotPassedTv;
    this.frontBustRuleTv = frontBustRuleTv;
    this.frontBustRv = frontBustRv;
    this.frontBustTv = frontBustTv;
    this.frontFullDivider = frontFullDivider;
    this.frontFullExampleErrorIv = frontFullExampleErrorIv;
    this.frontFullExampleRightIv = frontFullExampleRightIv;
    this.frontFullExampleRightTv = frontFullExampleRightTv;
    this.frontFullNotPassedGroup = frontFullNotPassedGroup;
    this.frontFullNotPassedReasonIv = frontFullNotPassedReasonIv;
    this.frontFullNotPassedReasonTv = frontFullNotPassedReasonTv;
    this.frontFullNotPassedRv = frontFullNotPassedRv;
    this.frontFullNotPassedTv = frontFullNotPassedTv;
    this.frontFullRuleTv = frontFullRuleTv;
    this.frontFullRv = frontFullRv;
    this.frontFullTv = frontFullTv;
    this.heightInput = heightInput;
    this.heightTitleTv = heightTitleTv;
    this.leftBustDivider = leftBustDivider;
    this.leftBustExampleErrorIv = leftBustExampleErrorIv;
    this.leftBustExampleRightIv = leftBustExampleRightIv;
    this.leftBustExampleRightTv = leftBustExampleRightTv;
    this.leftBustNotPassedGroup = leftBustNotPassedGroup;
    this.leftBustNotPassedReasonIv = leftBustNotPassedReasonIv;
    this.leftBustNotPassedReasonTv = leftBustNotPassedReasonTv;
    this.leftBustNotPassedRv = leftBustNotPassedRv;
    this.leftBustNotPassedTv = leftBustNotPassedTv;
    this.leftBustRuleTv = leftBustRuleTv;
    this.leftBustRv = leftBustRv;
    this.leftBustTv = leftBustTv;
    this.maleTv = maleTv;
    this.rightBustDivider = rightBustDivider;
    this.rightBustExampleErrorIv = rightBustExampleErrorIv;
    this.rightBustExampleRightIv = rightBustExampleRightIv;
    this.rightBustExampleRightTv = rightBustExampleRightTv;
    this.rightBustNotPassedGroup = rightBustNotPassedGroup;
    this.rightBustNotPassedReasonIv = rightBustNotPassedReasonIv;
    this.rightBustNotPassedReasonTv = rightBustNotPassedReasonTv;
    this.rightBustNotPassedRv = rightBustNotPassedRv;
    this.rightBustNotPassedTv = rightBustNotPassedTv;
    this.rightBustRuleTv = rightBustRuleTv;
    this.rightBustRv = rightBustRv;
    this.rightBustTv = rightBustTv;
    this.ruleSeqTv2 = ruleSeqTv2;
    this.ruleTitleTv2 = ruleTitleTv2;
    this.ruleTv2 = ruleTv2;
    this.sexLayout = sexLayout;
    this.sexTitleTv = sexTitleTv;
    this.uploadBgView = uploadBgView;
    this.uploadTv = uploadTv;
    this.weightInput = weightInput;
    this.weightTitleTv = weightTitleTv;
    this.yearOldTv = yearOldTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact root given to bind. For bind(view) that is the view passed in; for inflate
    // it is the freshly inflated layout root, never the parent.
    return rootView;
  }

  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root gets no layout parameters from a container, and its own
    // layout_ attributes are not applied until it is added somewhere. The returned root is
    // detached, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching. With true, LayoutInflater would
    // return the parent instead of the layout root, and bind needs the root. A non-null parent
    // still supplies layout parameters for the inflated root.
    View root = inflater.inflate(R.layout.fragment_make_album_upload_material, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly. A null parent here throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Child views are checked only after attaching. If a required child is missing, the exception
    // propagates, but an attached root stays added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants contain all required IDs. rootView itself must be a
   * ConstraintLayout, but that is checked only by the cast at the end, after every lookup has
   * succeeded.
   */
  @NonNull
  public static FragmentMakeAlbumUploadMaterialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The labelled block lets any failed lookup jump past the return straight to the error path
    // below, with id still holding the ID that failed.
    missingId: {
      // id is reassigned before each lookup, so on a break it names exactly the child that was not
      // found. For example, if age_input exists but age_title_tv does not, id ends as
      // R.id.age_title_tv and the message names that entry.
      id = R.id.age_input;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // not rootView itself, and returns null when nothing matches. If rootView is not a
      // ViewGroup, every lookup returns null and age_input is the one reported. The generic result
      // is cast to the declared local type, so a view of the wrong class here throws
      // ClassCastException instead of taking the missing-ID path.
      EditText ageInput = ViewBindings.findChildViewById(rootView, id);
      if (ageInput == null) {
        break missingId;
      }

      id = R.id.age_title_tv;
      TextView ageTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (ageTitleTv == null) {
        break missingId;
      }

      id = R.id.baby_info_tv;
      TextView babyInfoTv = ViewBindings.findChildViewById(rootView, id);
      if (babyInfoTv == null) {
        break missingId;
      }

      id = R.id.female_tv;
      TextView femaleTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleTv == null) {
        break missingId;
      }

      // Lookups run in the same order as the fields and constructor parameters, alphabetical by
      // resource name. The error therefore names the first absent ID in that order, not the first
      // in layout order.
      id = R.id.front_bust_divider;
      View frontBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (frontBustDivider == null) {
        break missingId;
      }

      id = R.id.front_bust_example_error_iv;
      AImageView frontBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.front_bust_example_right_iv;
      AImageView frontBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.front_bust_example_right_tv;
      TextView frontBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_group;
      // A Group is a View subclass, so it is found by ID like any other child even though it draws
      // nothing of its own.
      Group frontBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_reason_iv;
      ImageView frontBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_reason_tv;
      TextView frontBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_rv;
      // Both RecyclerViews of each set are required, so a layout that drops one list fails here
      // even if the other list is present.
      RecyclerView frontBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.front_bust_not_passed_tv;
      TextView frontBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.front_bust_rule_tv;
      TextView frontBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustRuleTv == null) {
        break missingId;
      }

      id = R.id.front_bust_rv;
      RecyclerView frontBustRv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustRv == null) {
        break missingId;
      }

      id = R.id.front_bust_tv;
      TextView frontBustTv = ViewBindings.findChildViewById(rootView, id);
      if (frontBustTv == null) {
        break missingId;
      }

      id = R.id.front_full_divider;
      View frontFullDivider = ViewBindings.findChildViewById(rootView, id);
      if (frontFullDivider == null) {
        break missingId;
      }

      id = R.id.front_full_example_error_iv;
      AImageView frontFullExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.front_full_example_right_iv;
      AImageView frontFullExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleRightIv == null) {
        break missingId;
      }

      id = R.id.front_full_example_right_tv;
      TextView frontFullExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullExampleRightTv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_group;
      Group frontFullNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_reason_iv;
      ImageView frontFullNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_reason_tv;
      TextView frontFullNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_rv;
      RecyclerView frontFullNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedRv == null) {
        break missingId;
      }

      id = R.id.front_full_not_passed_tv;
      TextView frontFullNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullNotPassedTv == null) {
        break missingId;
      }

      id = R.id.front_full_rule_tv;
      TextView frontFullRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullRuleTv == null) {
        break missingId;
      }

      id = R.id.front_full_rv;
      RecyclerView frontFullRv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullRv == null) {
        break missingId;
      }

      id = R.id.front_full_tv;
      TextView frontFullTv = ViewBindings.findChildViewById(rootView, id);
      if (frontFullTv == null) {
        break missingId;
      }

      // The chain is all-or-nothing, so a layout variant missing any one of these IDs,
      // height_input for instance, cannot be bound. No field in this class is optional or
      // nullable.
      id = R.id.height_input;
      EditText heightInput = ViewBindings.findChildViewById(rootView, id);
      if (heightInput == null) {
        break missingId;
      }

      id = R.id.height_title_tv;
      TextView heightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (heightTitleTv == null) {
        break missingId;
      }

      id = R.id.left_bust_divider;
      View leftBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (leftBustDivider == null) {
        break missingId;
      }

      id = R.id.left_bust_example_error_iv;
      AImageView leftBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.left_bust_example_right_iv;
      AImageView leftBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.left_bust_example_right_tv;
      TextView leftBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_group;
      Group leftBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_reason_iv;
      ImageView leftBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_reason_tv;
      TextView leftBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_rv;
      RecyclerView leftBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.left_bust_not_passed_tv;
      TextView leftBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.left_bust_rule_tv;
      TextView leftBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustRuleTv == null) {
        break missingId;
      }

      id = R.id.left_bust_rv;
      RecyclerView leftBustRv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustRv == null) {
        break missingId;
      }

      id = R.id.left_bust_tv;
      TextView leftBustTv = ViewBindings.findChildViewById(rootView, id);
      if (leftBustTv == null) {
        break missingId;
      }

      // male_tv sits between the leftBust and rightBust sets only because of alphabetical order.
      // Its position says nothing about where it is in the layout.
      id = R.id.male_tv;
      TextView maleTv = ViewBindings.findChildViewById(rootView, id);
      if (maleTv == null) {
        break missingId;
      }

      id = R.id.right_bust_divider;
      View rightBustDivider = ViewBindings.findChildViewById(rootView, id);
      if (rightBustDivider == null) {
        break missingId;
      }

      id = R.id.right_bust_example_error_iv;
      AImageView rightBustExampleErrorIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleErrorIv == null) {
        break missingId;
      }

      id = R.id.right_bust_example_right_iv;
      AImageView rightBustExampleRightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleRightIv == null) {
        break missingId;
      }

      id = R.id.right_bust_example_right_tv;
      TextView rightBustExampleRightTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustExampleRightTv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_group;
      Group rightBustNotPassedGroup = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedGroup == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_reason_iv;
      ImageView rightBustNotPassedReasonIv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedReasonIv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_reason_tv;
      TextView rightBustNotPassedReasonTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedReasonTv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_rv;
      RecyclerView rightBustNotPassedRv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedRv == null) {
        break missingId;
      }

      id = R.id.right_bust_not_passed_tv;
      TextView rightBustNotPassedTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustNotPassedTv == null) {
        break missingId;
      }

      id = R.id.right_bust_rule_tv;
      TextView rightBustRuleTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustRuleTv == null) {
        break missingId;
      }

      id = R.id.right_bust_rv;
      RecyclerView rightBustRv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustRv == null) {
        break missingId;
      }

      id = R.id.right_bust_tv;
      TextView rightBustTv = ViewBindings.findChildViewById(rootView, id);
      if (rightBustTv == null) {
        break missingId;
      }

      id = R.id.rule_seq_tv2;
      // The local variable's type decides the cast, not the ID name. rule_seq_tv2 must be an
      // ImageView or a subclass in the layout.
      ImageView ruleSeqTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleSeqTv2 == null) {
        break missingId;
      }

      id = R.id.rule_title_tv2;
      TextView ruleTitleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleTitleTv2 == null) {
        break missingId;
      }

      id = R.id.rule_tv2;
      TextView ruleTv2 = ViewBindings.findChildViewById(rootView, id);
      if (ruleTv2 == null) {
        break missingId;
      }

      id = R.id.sex_layout;
      // sex_layout must be a LinearLayout or a subclass. Any other ViewGroup under this ID throws
      // ClassCastException here.
      LinearLayout sexLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.sex_title_tv;
      TextView sexTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTitleTv == null) {
        break missingId;
      }

      id = R.id.upload_bg_view;
      View uploadBgView = ViewBindings.findChildViewById(rootView, id);
      if (uploadBgView == null) {
        break missingId;
      }

      id = R.id.upload_tv;
      TextView uploadTv = ViewBindings.findChildViewById(rootView, id);
      if (uploadTv == null) {
        break missingId;
      }

      id = R.id.weight_input;
      EditText weightInput = ViewBindings.findChildViewById(rootView, id);
      if (weightInput == null) {
        break missingId;
      }

      id = R.id.weight_title_tv;
      TextView weightTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (weightTitleTv == null) {
        break missingId;
      }

      id = R.id.year_old_tv;
      // year_old_tv is the last ID checked. Reaching the return below means every lookup returned
      // a view.
      TextView yearOldTv = ViewBindings.findChildViewById(rootView, id);
      if (yearOldTv == null) {
        break missingId;
      }

      // The only cast of rootView happens here. A root of another class passes every child lookup
      // and then fails with ClassCastException rather than the missing-ID message. Argument order
      // mirrors the constructor parameters one for one.
      return new FragmentMakeAlbumUploadMaterialBinding((ConstraintLayout) rootView, ageInput,
          ageTitleTv, babyInfoTv, femaleTv, frontBustDivider, frontBustExampleErrorIv,
          frontBustExampleRightIv, frontBustExampleRightTv, frontBustNotPassedGroup,
          frontBustNotPassedReasonIv, frontBustNotPassedReasonTv, frontBustNotPassedRv,
          frontBustNotPassedTv, frontBustRuleTv, frontBustRv, frontBustTv, frontFullDivider,
          frontFullExampleErrorIv, frontFullExampleRightIv, frontFullExampleRightTv,
          frontFullNotPassedGroup, frontFullNotPassedReasonIv, frontFullNotPassedReasonTv,
          frontFullNotPassedRv, frontFullNotPassedTv, frontFullRuleTv, frontFullRv, frontFullTv,
          heightInput, heightTitleTv, leftBustDivider, leftBustExampleErrorIv, leftBustExampleRightIv,
          leftBustExampleRightTv, leftBustNotPassedGroup, leftBustNotPassedReasonIv,
          leftBustNotPassedReasonTv, leftBustNotPassedRv, leftBustNotPassedTv, leftBustRuleTv,
          leftBustRv, leftBustTv, maleTv, rightBustDivider, rightBustExampleErrorIv,
          rightBustExampleRightIv, rightBustExampleRightTv, rightBustNotPassedGroup,
          rightBustNotPassedReasonIv, rightBustNotPassedReasonTv, rightBustNotPassedRv,
          rightBustNotPassedTv, rightBustRuleTv, rightBustRv, rightBustTv, ruleSeqTv2, ruleTitleTv2,
          ruleTv2, sexLayout, sexTitleTv, uploadBgView, uploadTv, weightInput, weightTitleTv,
          yearOldTv);
    }
    // Reached only through a break, so id is the failed lookup. getResourceName turns the numeric
    // ID into a package:type/entry string ending in id/age_title_tv in the earlier example. It
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child is reported as NullPointerException carrying the resource name. Callers that
    // catch it can read which view was absent from the message text.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
