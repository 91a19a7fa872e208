package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * View binding for selection_bar: cancel, the selected count, delete.
 */
public final class SelectionBarBinding implements ViewBinding {

  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final ImageView cancelButton;
  @NonNull
  public final TextView countText;
  @NonNull
  public final ImageView deleteButton;

  private SelectionBarBinding(FrameLayout rootView, ImageView cancelButton, TextView countText, ImageView deleteButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.countText = countText;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.selection_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionBarBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.cancelButton, R.id.countText, R.id.deleteButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new SelectionBarBinding((FrameLayout) rootView, (ImageView) views[0], (TextView) views[1], (ImageView) views[2]);
  }
}
