/*
 * Binds the views of the watermark_activity layout to typed fields so callers reach them without
 * repeated id lookups. Callers either inflate the layout through one of the two inflate overloads
 * or hand an already inflated root to bind. Both paths end in bind, which looks up every expected
 * id under the root and passes all the views to the private constructor. Each field is final and
 * set once there. If any expected id is absent, bind throws instead of returning a partial
 * binding, so a binding that exists holds a non-null view for every field.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the layout root plus 39 child views, one public final field per id in the layout; field
 * names are the ids in camel case with underscores dropped, for example ivChk0 for R.id.iv_chk_0
 * and tv11 for R.id.tv_1_1.
 */
public final class WatermarkActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the inflated root to
   * ConstraintLayout, so the layout's top element must be that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChk0;

  @NonNull
  public final AppCompatImageView ivChk1;

  @NonNull
  public final AppCompatImageView ivChk2;

  @NonNull
  public final AppCompatImageView ivDatetime1;

  @NonNull
  public final AppCompatImageView ivDatetime2;

  @NonNull
  public final AppCompatImageView ivShow1;

  @NonNull
  public final AppCompatImageView ivShow2;

  @NonNull
  public final AppCompatImageView ivTag1;

  @NonNull
  public final AppCompatImageView ivTag2;

  @NonNull
  public final ConstraintLayout layout0;

  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final ConstraintLayout layout2;

  /**
   * The only field typed as LinearLayoutCompat; a layout element of another class under
   * layout_list makes bind fail with a ClassCastException rather than a missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat layoutList;

  @NonNull
  public final ConstraintLayout layoutShow0;

  @NonNull
  public final ConstraintLayout layoutShow1;

  @NonNull
  public final ConstraintLayout layoutShow2;

  @NonNull
  public final ConstraintLayout layoutTag0;

  @NonNull
  public final ConstraintLayout layoutTag1;

  @NonNull
  public final ConstraintLayout layoutTag2;

  /**
   * This is the androidx.appcompat Toolbar, not the platform one, so the element with id toolbar
   * must be that class or a subclass for the typed assignment in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tv11;

  @NonNull
  public final MaterialTextView tv21;

  @NonNull
  public final MaterialTextView tvDate1;

  @NonNull
  public final MaterialTextView tvDate2;

  @NonNull
  public final MaterialTextView tvSubtitle0;

  @NonNull
  public final MaterialTextView tvSubtitle1;

  @NonNull
  public final MaterialTextView tvSubtitle2;

  @NonNull
  public final MaterialTextView tvTime1;

  @NonNull
  public final MaterialTextView tvTime2;

  @NonNull
  public final MaterialTextView tvTitle0;

  @NonNull
  public final MaterialTextView tvTitle1;

  @NonNull
  public final MaterialTextView tvTitle2;

  @NonNull
  public final MaterialTextView tvTop;

  @NonNull
  public final MaterialTextView tvWatermark1;

  @NonNull
  public final MaterialTextView tvWatermark2;

  /**
   * Typed as plain View, so the elements v_1_1 through v_2_2 may be any view class without
   * affecting bind.
   */
  @NonNull
  public final View v11;

  @NonNull
  public final View v12;

  @NonNull
  public final View v21;

  @NonNull
  public final View v22;

  /**
   * Only bind calls this, and only after it has checked every argument for null. Many parameters
   * share a type, so swapping two of them in the call would still compile and silently bind the
   * wrong views; the argument order in bind must match this list.
   */
  private WatermarkActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChk0, @NonNull AppCompatImageView ivChk1,
      @NonNull AppCompatImageView ivChk2, @NonNull AppCompatImageView ivDatetime1,
      @NonNull AppCompatImageView ivDatetime2, @NonNull AppCompatImageView ivShow1,
      @NonNull AppCompatImageView ivShow2, @NonNull AppCompatImageView ivTag1,
      @NonNull AppCompatImageView ivTag2, @NonNull ConstraintLayout layout0,
      @NonNull ConstraintLayout layout1, @NonNull ConstraintLayout layout2,
      @NonNull LinearLayoutCompat layoutList, @NonNull ConstraintLayout layoutShow0,
      @NonNull ConstraintLayout layoutShow1, @NonNull ConstraintLayout layoutShow2,
      @NonNull ConstraintLayout layoutTag0, @NonNull ConstraintLayout layoutTag1,
      @NonNull ConstraintLayout layoutTag2, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tv11, @NonNull MaterialTextView tv21,
      @NonNull MaterialTextView tvDate1, @NonNull MaterialTextView tvDate2,
      @NonNull MaterialTextView tvSubtitle0, @NonNull MaterialTextView tvSubtitle1,
      @NonNull MaterialTextView tvSubtitle2, @NonNull MaterialTextView tvTime1,
      @NonNull MaterialTextView tvTime2, @NonNull MaterialTextView tvTitle0,
      @NonNull MaterialTextView tvTitle1, @NonNull MaterialTextView tvTitle2,
      @NonNull MaterialTextView tvTop, @NonNull MaterialTextView tvWatermark1,
      @NonNull MaterialTextView tvWatermark2, @NonNull View v11, @NonNull View v12,
      @NonNull View v21, @NonNull View v22) {
    this.rootView = rootView;
    this.ivChk0 = ivChk0;
    this.ivChk1 = ivChk1;
    this.ivChk2 = ivChk2;
    this.ivDatetime1 = ivDatetime1;
    this.ivDatetime2 = ivDatetime2;
    this.ivShow1 = ivShow1;
    this.ivShow2 = ivShow2;
    this.ivTag1 = ivTag1;
    this.ivTag2 = ivTag2;
    this.layout0 = layout0;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layoutList = layoutList;
    this.layoutShow0 = layoutShow0;
    this.layoutShow1 = layoutShow1;
    this.layoutShow2 = layoutShow2;
    this.layoutTag0 = layoutTag0;
    this.layoutTag1 = layoutTag1;
    this.layoutTag2 = layoutTag2;
    this.toolbar = toolbar;
    this.tv11 = tv11;
    this.tv21 = tv21;
    this.tvDate1 = tvDate1;
    this.tvDate2 = tvDate2;
    this.tvSubtitle0 = tvSubtitle0;
    this.tvSubtitle1 = tvSubtitle1;
    this.tvSubtitle2 = tvSubtitle2;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
    this.tvTitle0 = tvTitle0;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTop = tvTop;
    this.tvWatermark1 = tvWatermark1;
    this.tvWatermark2 = tvWatermark2;
    this.v11 = v11;
    this.v12 = v12;
    this.v21 = v21;
    this.v22 = v22;
  }

  /**
   * Narrows the View return type declared by ViewBinding to ConstraintLayout, so callers get
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is not attached anywhere and gets no layout params
   * from a parent; the caller must place getRoot() into a view hierarchy itself.
   */
  @NonNull
  public static WatermarkActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, or the addView call below
   * throws a NullPointerException.
   */
  @NonNull
  public static WatermarkActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root itself rather
    // than the parent; a non-null parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.watermark_activity, parent, false);
    // Attaching here instead of through the inflater keeps root pointing at the layout's own top
    // view, which bind needs for its cast and lookups.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the view may already be attached, so a missing id throws with the root still
    // added to the parent.
    return bind(root);
  }

  /**
   * Looks up the 39 ids in a fixed order and stops at the first one not found, so the error
   * message names only that id. For example, if iv_chk_0 is found but iv_chk_1 is not, id still
   * holds R.id.iv_chk_1 when the block is left, and the message names iv_chk_1 even if later ids
   * are missing too.
   */
  @NonNull
  public static WatermarkActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block lets each failed lookup jump straight past the return to the error path
    // below, carrying the last id assigned; falling off the end of the block is impossible because
    // its last statement returns.
    missingId: {
      // id is assigned before each lookup, not after, so that a break reports the id that just
      // failed; reordering these two lines would report the previous id instead.
      id = R.id.iv_chk_0;
      // findChildViewById casts its result to the declared local type, so a found view of the
      // wrong class throws a ClassCastException here instead of reaching the null check.
      AppCompatImageView ivChk0 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk0 == null) {
        break missingId;
      }

      id = R.id.iv_chk_1;
      AppCompatImageView ivChk1 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk1 == null) {
        break missingId;
      }

      id = R.id.iv_chk_2;
      AppCompatImageView ivChk2 = ViewBindings.findChildViewById(rootView, id);
      if (ivChk2 == null) {
        break missingId;
      }

      id = R.id.iv_datetime_1;
      AppCompatImageView ivDatetime1 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatetime1 == null) {
        break missingId;
      }

      id = R.id.iv_datetime_2;
      AppCompatImageView ivDatetime2 = ViewBindings.findChildViewById(rootView, id);
      if (ivDatetime2 == null) {
        break missingId;
      }

      id = R.id.iv_show_1;
      AppCompatImageView ivShow1 = ViewBindings.findChildViewById(rootView, id);
      if (ivShow1 == null) {
        break missingId;
      }

      id = R.id.iv_show_2;
      AppCompatImageView ivShow2 = ViewBindings.findChildViewById(rootView, id);
      if (ivShow2 == null) {
        break missingId;
      }

      id = R.id.iv_tag_1;
      AppCompatImageView ivTag1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag1 == null) {
        break missingId;
      }

      id = R.id.iv_tag_2;
      AppCompatImageView ivTag2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTag2 == null) {
        break missingId;
      }

      id = R.id.layout_0;
      ConstraintLayout layout0 = ViewBindings.findChildViewById(rootView, id);
      if (layout0 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      ConstraintLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_2;
      ConstraintLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout_list;
      LinearLayoutCompat layoutList = ViewBindings.findChildViewById(rootView, id);
      if (layoutList == null) {
        break missingId;
      }

      id = R.id.layout_show_0;
      ConstraintLayout layoutShow0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow0 == null) {
        break missingId;
      }

      id = R.id.layout_show_1;
      ConstraintLayout layoutShow1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow1 == null) {
        break missingId;
      }

      id = R.id.layout_show_2;
      ConstraintLayout layoutShow2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow2 == null) {
        break missingId;
      }

      id = R.id.layout_tag_0;
      ConstraintLayout layoutTag0 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag0 == null) {
        break missingId;
      }

      id = R.id.layout_tag_1;
      ConstraintLayout layoutTag1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag1 == null) {
        break missingId;
      }

      id = R.id.layout_tag_2;
      ConstraintLayout layoutTag2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutTag2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1_1;
      MaterialTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_2_1;
      MaterialTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv_date_1;
      MaterialTextView tvDate1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate1 == null) {
        break missingId;
      }

      id = R.id.tv_date_2;
      MaterialTextView tvDate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDate2 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_0;
      MaterialTextView tvSubtitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle0 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_1;
      MaterialTextView tvSubtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle1 == null) {
        break missingId;
      }

      id = R.id.tv_subtitle_2;
      MaterialTextView tvSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle2 == null) {
        break missingId;
      }

      id = R.id.tv_time_1;
      MaterialTextView tvTime1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tv_time_2;
      MaterialTextView tvTime2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      id = R.id.tv_title_0;
      MaterialTextView tvTitle0 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle0 == null) {
        break missingId;
      }

      id = R.id.tv_title_1;
      MaterialTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title_2;
      MaterialTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_watermark_1;
      MaterialTextView tvWatermark1 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark1 == null) {
        break missingId;
      }

      id = R.id.tv_watermark_2;
      MaterialTextView tvWatermark2 = ViewBindings.findChildViewById(rootView, id);
      if (tvWatermark2 == null) {
        break missingId;
      }

      id = R.id.v_1_1;
      View v11 = ViewBindings.findChildViewById(rootView, id);
      if (v11 == null) {
        break missingId;
      }

      id = R.id.v_1_2;
      View v12 = ViewBindings.findChildViewById(rootView, id);
      if (v12 == null) {
        break missingId;
      }

      id = R.id.v_2_1;
      View v21 = ViewBindings.findChildViewById(rootView, id);
      if (v21 == null) {
        break missingId;
      }

      id = R.id.v_2_2;
      View v22 = ViewBindings.findChildViewById(rootView, id);
      if (v22 == null) {
        break missingId;
      }

      // The cast of rootView to ConstraintLayout happens only after every lookup has succeeded, so
      // a root of another class fails here with a ClassCastException, not with the missing-view
      // error.
      return new WatermarkActivityBinding((ConstraintLayout) rootView, ivChk0, ivChk1, ivChk2,
          ivDatetime1, ivDatetime2, ivShow1, ivShow2, ivTag1, ivTag2, layout0, layout1, layout2,
          layoutList, layoutShow0, layoutShow1, layoutShow2, layoutTag0, layoutTag1, layoutTag2,
          toolbar, tv11, tv21, tvDate1, tvDate2, tvSubtitle0, tvSubtitle1, tvSubtitle2, tvTime1,
          tvTime2, tvTitle0, tvTitle1, tvTitle2, tvTop, tvWatermark1, tvWatermark2, v11, v12, v21,
          v22);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry such as
    // ...:id/iv_chk_1, so the message is readable. If the id is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so callers that catch only other exception types will not
    // see a missing view reported as a recoverable error.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
