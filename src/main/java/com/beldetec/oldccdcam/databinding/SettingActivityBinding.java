/*
 * Binds the setting_activity layout's fourteen child views to typed fields. inflate builds the
 * tree and passes its root to bind. bind looks up each required id in order and either returns a
 * complete instance or throws a NullPointerException naming the first absent id. The root is kept
 * apart from contentLayout, which is a different view inside the tree.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SettingActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from layout_1, not the root, although both are ConstraintLayout; code that needs the
   * top-level view must use getRoot.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout adLayout;

  /**
   * The switches and their text labels are separate views, and this binding does not link them, so
   * any pairing is up to the code using these fields.
   */
  @NonNull
  public final SwitchMaterial mirrorSwitch;

  @NonNull
  public final SwitchMaterial vibrateSwitch;

  /**
   * Typed as the AndroidX Toolbar, so the element with id toolbar must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * text1 and text2 come from tv_1 and tv_2.
   */
  @NonNull
  public final MaterialTextView text1;

  @NonNull
  public final MaterialTextView text2;

  @NonNull
  public final MaterialTextView aboutText;

  @NonNull
  public final MaterialTextView feedbackText;

  @NonNull
  public final MaterialTextView mirrorText;

  @NonNull
  public final MaterialTextView privacyText;

  @NonNull
  public final MaterialTextView topText;

  @NonNull
  public final MaterialTextView vibrateText;

  @NonNull
  public final MaterialTextView watermarkText;

  /**
   * Argument order must match the call at the end of bind; the text fields share one type, so a
   * swap would compile and hold the wrong view.
   */
  private SettingActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull FrameLayout adLayout,
      @NonNull SwitchMaterial mirrorSwitch, @NonNull SwitchMaterial vibrateSwitch,
      @NonNull Toolbar toolbar, @NonNull MaterialTextView text1, @NonNull MaterialTextView text2,
      @NonNull MaterialTextView aboutText, @NonNull MaterialTextView feedbackText,
      @NonNull MaterialTextView mirrorText, @NonNull MaterialTextView privacyText,
      @NonNull MaterialTextView topText, @NonNull MaterialTextView vibrateText,
      @NonNull MaterialTextView watermarkText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.adLayout = adLayout;
    this.mirrorSwitch = mirrorSwitch;
    this.vibrateSwitch = vibrateSwitch;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.aboutText = aboutText;
    this.feedbackText = feedbackText;
    this.mirrorText = mirrorText;
    this.privacyText = privacyText;
    this.topText = topText;
    this.vibrateText = vibrateText;
    this.watermarkText = watermarkText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attaching, when requested,
    // is done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A break leaves id on the failed lookup; for example, a layout holding layout_1 through
    // sw_mirror but lacking sw_vibrate ends with id equal to R.id.sw_vibrate.
    missingId: {
      id = R.id.layout_1;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout adLayout = ViewBindings.findChildViewById(rootView, id);
      if (adLayout == null) {
        break missingId;
      }

      id = R.id.sw_mirror;
      SwitchMaterial mirrorSwitch = ViewBindings.findChildViewById(rootView, id);
      if (mirrorSwitch == null) {
        break missingId;
      }

      id = R.id.sw_vibrate;
      SwitchMaterial vibrateSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vibrateSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      MaterialTextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      MaterialTextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.tv_about;
      MaterialTextView aboutText = ViewBindings.findChildViewById(rootView, id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.tv_feedback;
      MaterialTextView feedbackText = ViewBindings.findChildViewById(rootView, id);
      if (feedbackText == null) {
        break missingId;
      }

      id = R.id.tv_mirror;
      MaterialTextView mirrorText = ViewBindings.findChildViewById(rootView, id);
      if (mirrorText == null) {
        break missingId;
      }

      id = R.id.tv_privacy;
      MaterialTextView privacyText = ViewBindings.findChildViewById(rootView, id);
      if (privacyText == null) {
        break missingId;
      }

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv_vibrate;
      MaterialTextView vibrateText = ViewBindings.findChildViewById(rootView, id);
      if (vibrateText == null) {
        break missingId;
      }

      id = R.id.tv_watermark;
      MaterialTextView watermarkText = ViewBindings.findChildViewById(rootView, id);
      if (watermarkText == null) {
        break missingId;
      }

      // Reached only if all fourteen lookups succeeded; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new SettingActivityBinding((ConstraintLayout) rootView, contentLayout, adLayout,
          mirrorSwitch, vibrateSwitch, toolbar, text1, text2, aboutText, feedbackText, mirrorText,
          privacyText, topText, vibrateText, watermarkText);
    }
    // Converts the numeric id to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
