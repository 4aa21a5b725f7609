/*
 * Binds the video_activity layout's toolbar, two text views and VideoView to typed fields. inflate
 * builds the tree and passes its root to bind. bind looks the four ids up in the order toolbar,
 * tv_send, tv_top, video_view and either returns a full binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.textview.MaterialTextView;

public final class VideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * sendText and topText come from tv_send and tv_top and share a type, so the constructor's
   * argument order decides which view each field holds.
   */
  @NonNull
  public final MaterialTextView sendText;

  @NonNull
  public final MaterialTextView topText;

  /**
   * A platform VideoView; this binding sets no source and starts no playback.
   */
  @NonNull
  public final VideoView videoView;

  private VideoActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView sendText, @NonNull MaterialTextView topText,
      @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.sendText = sendText;
    this.topText = topText;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout's root; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // A missing view breaks out with id left on that lookup, for example R.id.tv_top when toolbar
    // and tv_send exist but tv_top does not.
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

      id = R.id.tv_top;
      MaterialTextView topText = ViewBindings.findChildViewById(rootView, id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new VideoActivityBinding((ConstraintLayout) rootView, toolbar, sendText, topText,
          videoView);
    }
    // Resolves the id to its full resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
