/*
 * Binds the main_activity layout to typed, non-null fields so calling code can reach its forty
 * child views without doing its own lookups. Either inflate overload builds the layout and hands
 * its root to bind. bind looks up every required id in a fixed order inside a labeled block. The
 * first absent view ends the block and becomes a NullPointerException naming that id, so a binding
 * is never returned with some fields unset. Once built, an instance only holds final references
 * into the one view tree it was bound from, whose root getRoot returns.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.textview.MaterialTextView;
import com.draromex.education.gl.MyGLView;

/**
 * Implements ViewBinding so generic code can ask any binding for its root view; the constructor is
 * private, so instances come only from inflate or bind.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the view it receives to ConstraintLayout,
   * so the layout's top-level element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from gl_view; the element with that id must be a MyGLView or a subclass, otherwise the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MyGLView glView;

  /**
   * Field names need not match their ids, for example galleryIcon is bound from iv_gallary and
   * imageModeIcon from iv_mode_image, so search bind for the id when tracing a field back to the
   * layout.
   */
  @NonNull
  public final AppCompatImageView adjustCloseIcon;

  @NonNull
  public final AppCompatImageView countdownIcon;

  @NonNull
  public final AppCompatImageView filterIcon;

  @NonNull
  public final AppCompatImageView flashIcon;

  @NonNull
  public final AppCompatImageView frameIcon;

  @NonNull
  public final AppCompatImageView frontIcon;

  @NonNull
  public final AppCompatImageView galleryIcon;

  @NonNull
  public final AppCompatImageView imageModeIcon;

  @NonNull
  public final AppCompatImageView videoModeIcon;

  @NonNull
  public final AppCompatImageView resultIcon;

  @NonNull
  public final AppCompatImageView settingIcon;

  @NonNull
  public final AppCompatImageView startIcon;

  @NonNull
  public final AppCompatImageView topIcon;

  /**
   * adjustLayout, filterLayout and adjustSeekBar come from layout_adjust, layout_filter and
   * sb_adjust; changing one of those elements' types in the layout requires changing the matching
   * field type here.
   */
  @NonNull
  public final ConstraintLayout adjustLayout;

  @NonNull
  public final LinearLayoutCompat filterLayout;

  @NonNull
  public final AppCompatSeekBar adjustSeekBar;

  /**
   * The text views are all MaterialTextView; zoomTText and zoomWText are bound from tv_zoom_t and
   * tv_zoom_w.
   */
  @NonNull
  public final MaterialTextView adjustText;

  @NonNull
  public final MaterialTextView countdownStateText;

  @NonNull
  public final MaterialTextView durationText;

  @NonNull
  public final MaterialTextView exposureText;

  @NonNull
  public final MaterialTextView flashStateText;

  @NonNull
  public final MaterialTextView noiseText;

  @NonNull
  public final MaterialTextView resetText;

  @NonNull
  public final MaterialTextView temperatureText;

  @NonNull
  public final MaterialTextView tipText;

  @NonNull
  public final MaterialTextView unfocusText;

  @NonNull
  public final MaterialTextView vignetteText;

  @NonNull
  public final MaterialTextView zoomTText;

  @NonNull
  public final MaterialTextView zoomWText;

  /**
   * The last ten fields are typed only as View, so the layout may use any view class for v_bottom
   * through v_top without a cast failing, and callers get only View methods.
   */
  @NonNull
  public final View bottomView;

  @NonNull
  public final View contentBottomView;

  @NonNull
  public final View contentLeftView;

  @NonNull
  public final View contentRightView;

  @NonNull
  public final View contentTopView;

  @NonNull
  public final View leftView;

  @NonNull
  public final View rightView;

  @NonNull
  public final View sbLeftView;

  @NonNull
  public final View sbRightView;

  @NonNull
  public final View topView;

  /**
   * Reached only from bind after every lookup has returned non-null; many parameters share a type,
   * so a reordered argument would still compile but put the wrong view in a field.
   */
  private MainActivityBinding(@NonNull ConstraintLayout rootView, @NonNull MyGLView glView,
      @NonNull AppCompatImageView adjustCloseIcon, @NonNull AppCompatImageView countdownIcon,
      @NonNull AppCompatImageView filterIcon, @NonNull AppCompatImageView flashIcon,
      @NonNull AppCompatImageView frameIcon, @NonNull AppCompatImageView frontIcon,
      @NonNull AppCompatImageView galleryIcon, @NonNull AppCompatImageView imageModeIcon,
      @NonNull AppCompatImageView videoModeIcon, @NonNull AppCompatImageView resultIcon,
      @NonNull AppCompatImageView settingIcon, @NonNull AppCompatImageView startIcon,
      @NonNull AppCompatImageView topIcon, @NonNull ConstraintLayout adjustLayout,
      @NonNull LinearLayoutCompat filterLayout, @NonNull AppCompatSeekBar adjustSeekBar,
      @NonNull MaterialTextView adjustText, @NonNull MaterialTextView countdownStateText,
      @NonNull MaterialTextView durationText, @NonNull MaterialTextView exposureText,
      @NonNull MaterialTextView flashStateText, @NonNull MaterialTextView noiseText,
      @NonNull MaterialTextView resetText, @NonNull MaterialTextView temperatureText,
      @NonNull MaterialTextView tipText, @NonNull MaterialTextView unfocusText,
      @NonNull MaterialTextView vignetteText, @NonNull MaterialTextView zoomTText,
      @NonNull MaterialTextView zoomWText, @NonNull View bottomView,
      @NonNull View contentBottomView, @NonNull View contentLeftView,
      @NonNull View contentRightView, @NonNull View contentTopView, @NonNull View leftView,
      @NonNull View rightView, @NonNull View sbLeftView, @NonNull View sbRightView,
      @NonNull View topView) {
    // Stores references only; no view is checked, changed or given a listener here.
    this.rootView = rootView;
    this.glView = glView;
    this.adjustCloseIcon = adjustCloseIcon;
    this.countdownIcon = countdownIcon;
    this.filterIcon = filterIcon;
    this.flashIcon = flashIcon;
    this.frameIcon = frameIcon;
    this.frontIcon = frontIcon;
    this.galleryIcon = galleryIcon;
    this.imageModeIcon = imageModeIcon;
    this.videoModeIcon = videoModeIcon;
    this.resultIcon = resultIcon;
    this.settingIcon = settingIcon;
    this.startIcon = startIcon;
    this.topIcon = topIcon;
    this.adjustLayout = adjustLayout;
    this.filterLayout = filterLayout;
    this.adjustSeekBar = adjustSeekBar;
    this.adjustText = adjustText;
    this.countdownStateText = countdownStateText;
    this.durationText = durationText;
    this.exposureText = exposureText;
    this.flashStateText = flashStateText;
    this.noiseText = noiseText;
    this.resetText = resetText;
    this.temperatureText = temperatureText;
    this.tipText = tipText;
    this.unfocusText = unfocusText;
    this.vignetteText = vignetteText;
    this.zoomTText = zoomTText;
    this.zoomWText = zoomWText;
    this.bottomView = bottomView;
    this.contentBottomView = contentBottomView;
    this.contentLeftView = contentLeftView;
    this.contentRightView = contentRightView;
    this.contentTopView = contentTopView;
    this.leftView = leftView;
    this.rightView = rightView;
    this.sbLeftView = sbLeftView;
    this.sbRightView = sbRightView;
    this.topView = topView;
  }

  /**
   * Overrides ViewBinding with the narrower ConstraintLayout return type, which Java allows; the
   * result is the same view that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached; the caller must attach getRoot itself.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because true leads to parent.addView.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs; a non-null parent still supplies layout parameters for that root.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    // Attaching by hand keeps the returned view as the layout root; it happens before bind, so if
    // a view is missing, the exception is thrown after the root is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view inflated elsewhere; rootView must be a ConstraintLayout containing every id
   * below, or this method throws.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break skips the return and lands on the error path, with id still holding the lookup that
    // failed.
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the message names the
      // earliest. Example: if only iv_flash is missing, gl_view through iv_filter succeed, id
      // becomes R.id.iv_flash, the lookup returns null, and the exception names iv_flash.
      id = R.id.gl_view;
      // findChildViewById is generic, so the cast to the local's type happens at this assignment;
      // a view of another class under this id throws ClassCastException rather than yielding null.
      MyGLView glView = ViewBindings.findChildViewById(rootView, id);
      if (glView == null) {
        break missingId;
      }

      id = R.id.iv_adjust_close;
      AppCompatImageView adjustCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (adjustCloseIcon == null) {
        break missingId;
      }

      id = R.id.iv_countdown;
      AppCompatImageView countdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (countdownIcon == null) {
        break missingId;
      }

      id = R.id.iv_filter;
      AppCompatImageView filterIcon = ViewBindings.findChildViewById(rootView, id);
      if (filterIcon == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      AppCompatImageView flashIcon = ViewBindings.findChildViewById(rootView, id);
      if (flashIcon == null) {
        break missingId;
      }

      id = R.id.iv_frame;
      AppCompatImageView frameIcon = ViewBindings.findChildViewById(rootView, id);
      if (frameIcon == null) {
        break missingId;
      }

      id = R.id.iv_front;
      AppCompatImageView frontIcon = ViewBindings.findChildViewById(rootView, id);
      if (frontIcon == null) {
        break missingId;
      }

      id = R.id.iv_gallary;
      AppCompatImageView galleryIcon = ViewBindings.findChildViewById(rootView, id);
      if (galleryIcon == null) {
        break missingId;
      }

      id = R.id.iv_mode_image;
      AppCompatImageView imageModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_mode_video;
      AppCompatImageView videoModeIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoModeIcon == null) {
        break missingId;
      }

      id = R.id.iv_result;
      AppCompatImageView resultIcon = ViewBindings.findChildViewById(rootView, id);
      if (resultIcon == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      AppCompatImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.iv_start;
      AppCompatImageView startIcon = ViewBindings.findChildViewById(rootView, id);
      if (startIcon == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView topIcon = ViewBindings.findChildViewById(rootView, id);
      if (topIcon == null) {
        break missingId;
      }

      id = R.id.layout_adjust;
      ConstraintLayout adjustLayout = ViewBindings.findChildViewById(rootView, id);
      if (adjustLayout == null) {
        break missingId;
      }

      id = R.id.layout_filter;
      LinearLayoutCompat filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.sb_adjust;
      AppCompatSeekBar adjustSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (adjustSeekBar == null) {
        break missingId;
      }

      id = R.id.tv_adjust;
      MaterialTextView adjustText = ViewBindings.findChildViewById(rootView, id);
      if (adjustText == null) {
        break missingId;
      }

      id = R.id.tv_countdown_state;
      MaterialTextView countdownStateText = ViewBindings.findChildViewById(rootView, id);
      if (countdownStateText == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      MaterialTextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tv_exposure;
      MaterialTextView exposureText = ViewBindings.findChildViewById(rootView, id);
      if (exposureText == null) {
        break missingId;
      }

      id = R.id.tv_flash_state;
      MaterialTextView flashStateText = ViewBindings.findChildViewById(rootView, id);
      if (flashStateText == null) {
        break missingId;
      }

      id = R.id.tv_noise;
      MaterialTextView noiseText = ViewBindings.findChildViewById(rootView, id);
      if (noiseText == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      MaterialTextView resetText = ViewBindings.findChildViewById(rootView, id);
      if (resetText == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      MaterialTextView temperatureText = ViewBindings.findChildViewById(rootView, id);
      if (temperatureText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      MaterialTextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.tv_unfocus;
      MaterialTextView unfocusText = ViewBindings.findChildViewById(rootView, id);
      if (unfocusText == null) {
        break missingId;
      }

      id = R.id.tv_vignette;
      MaterialTextView vignetteText = ViewBindings.findChildViewById(rootView, id);
      if (vignetteText == null) {
        break missingId;
      }

      id = R.id.tv_zoom_t;
      MaterialTextView zoomTText = ViewBindings.findChildViewById(rootView, id);
      if (zoomTText == null) {
        break missingId;
      }

      id = R.id.tv_zoom_w;
      MaterialTextView zoomWText = ViewBindings.findChildViewById(rootView, id);
      if (zoomWText == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.v_content_bottom;
      View contentBottomView = ViewBindings.findChildViewById(rootView, id);
      if (contentBottomView == null) {
        break missingId;
      }

      id = R.id.v_content_left;
      View contentLeftView = ViewBindings.findChildViewById(rootView, id);
      if (contentLeftView == null) {
        break missingId;
      }

      id = R.id.v_content_right;
      View contentRightView = ViewBindings.findChildViewById(rootView, id);
      if (contentRightView == null) {
        break missingId;
      }

      id = R.id.v_content_top;
      View contentTopView = ViewBindings.findChildViewById(rootView, id);
      if (contentTopView == null) {
        break missingId;
      }

      id = R.id.v_left;
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.v_right;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      id = R.id.v_sb_left;
      View sbLeftView = ViewBindings.findChildViewById(rootView, id);
      if (sbLeftView == null) {
        break missingId;
      }

      id = R.id.v_sb_right;
      View sbRightView = ViewBindings.findChildViewById(rootView, id);
      if (sbRightView == null) {
        break missingId;
      }

      id = R.id.v_top;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // Reached only when all forty lookups returned non-null; the cast throws ClassCastException
      // if the root is not a ConstraintLayout.
      return new MainActivityBinding((ConstraintLayout) rootView, glView, adjustCloseIcon,
          countdownIcon, filterIcon, flashIcon, frameIcon, frontIcon, galleryIcon, imageModeIcon,
          videoModeIcon, resultIcon, settingIcon, startIcon, topIcon, adjustLayout, filterLayout,
          adjustSeekBar, adjustText, countdownStateText, durationText, exposureText,
          flashStateText, noiseText, resetText, temperatureText, tipText, unfocusText, vignetteText,
          zoomTText, zoomWText, bottomView, contentBottomView, contentLeftView, contentRightView,
          contentTopView, leftView, rightView, sbLeftView, sbRightView, topView);
    }
    // getResourceName turns the numeric id into its full package, type and entry name for a
    // readable message; the local may reuse the label's name because Java keeps labels and
    // variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing id raises the same exception type, so only the message text tells which view
    // failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
