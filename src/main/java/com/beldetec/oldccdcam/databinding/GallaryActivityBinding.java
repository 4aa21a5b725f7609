/*
 * Binds the gallery screen's layout to typed fields. inflate builds the layout and passes its root
 * to bind. bind looks up each required child by id, in a fixed order. It returns an instance only
 * when every lookup succeeds. Otherwise it throws NullPointerException naming the first id that
 * was not found.
 */
package com.beldetec.oldccdcam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.beldetec.oldccdcam.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * Typed references for R.layout.gallary_activity. An instance is built only by bind(), so all
 * seven views are non-null.
 */
public final class GallaryActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialTextView tvEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MaterialTextView emptyView;

  @NonNull
  public final LinearLayoutCompat layoutBottom;

  @NonNull
  public final MaterialTextView tvSelectAll;

  @NonNull
  public final MaterialTextView tvDelete;

  private GallaryActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull MaterialTextView tvEdit, @NonNull RecyclerView recyclerView,
      @NonNull MaterialTextView emptyView, @NonNull LinearLayoutCompat layoutBottom,
      @NonNull MaterialTextView tvSelectAll, @NonNull MaterialTextView tvDelete) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvEdit = tvEdit;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.layoutBottom = layoutBottom;
    this.tvSelectAll = tvSelectAll;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GallaryActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the root's layout_ attributes, as it has no parent to
    // build layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GallaryActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so that root is the layout's own top view. If attachToParent
    // were passed through, inflate would return parent instead.
    View root = inflater.inflate(R.layout.gallary_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GallaryActivityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    // Leaving this labelled block by break skips the return and reaches the error path below. id
    // then still holds the lookup that failed.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      MaterialTextView tvEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      MaterialTextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      LinearLayoutCompat layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      MaterialTextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialTextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // The root is cast unchecked: a layout whose top view is not a ConstraintLayout throws
      // ClassCastException here, even though all the children were found.
      return new GallaryActivityBinding((ConstraintLayout) rootView, toolbar, tvEdit,
          recyclerView, emptyView, layoutBottom, tvSelectAll, tvDelete);
    }
    // getResourceName gives the full package:type/name form, so the message points at the exact
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
