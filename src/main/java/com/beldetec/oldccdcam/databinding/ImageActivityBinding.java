/*
 * Binds R.layout.image_activity to typed fields. inflate builds the view tree and hands its root
 * to bind. bind looks up the four required children by id, in order, and returns a binding that
 * holds them. If a child is not found, it throws and names the first id that is missing. The root
 * is cast to ConstraintLayout, so the layout must have one at its top.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed references for R.layout.image_activity. An instance is built only by bind(), so all four
 * views are non-null.
 */
public final class ImageActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView sendText;

  @NonNull
  public final MaterialTextView topText;

  @NonNull
  public final AppCompatImageView ivImage;

  private ImageActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView sendText, @NonNull MaterialTextView topText,
      @NonNull AppCompatImageView ivImage) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sendText = sendText;
    this.topText = topText;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached, so a given parent only supplies the layout params.
    // When attaching is asked for, it is done by hand below.
    View root = inflater.inflate(R.layout.image_activity, parent, false);
    // With attachToParent true, parent must be non-null or addView throws. The one-argument
    // inflate passes null and false, so it never gets here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the view
    // that was missing.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_send;
      MaterialTextView sendText = ViewBindings.findChildViewById(rootView, id);
      if (sendText == null) {
        break missingId;
      }

      // toolbar and tv_top share their ids with the other screens. The lookups stay within this
      // root, so the two layouts do not clash.
      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.iv_image;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ImageActivityBinding((ConstraintLayout) rootView, toolbar, sendText, topText,
          ivImage);
    }
    // getResourceName gives the id's full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
