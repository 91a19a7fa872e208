/*
 * Holds direct references to the children of the layout_origin_button layout: two text views and a
 * progress bar under a FrameLayout root. inflate creates the layout, attaches it if asked, and
 * hands the root to bind. bind looks up each child by id in a fixed order and either builds the
 * binding or throws an exception that names the first id it could not find.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tadb.knyvzmmx.frflxcfwv.R;

public final class OriginButtonProgressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView progressTextView;

  @NonNull
  public final TextView progressTextViewHint;

  @NonNull
  public final ProgressBar progressView;

  private OriginButtonProgressBinding(@NonNull FrameLayout rootView,
      @NonNull TextView progressTextView, @NonNull TextView progressTextViewHint,
      @NonNull ProgressBar progressView) {
    this.rootView = rootView;
    this.progressTextView = progressTextView;
    this.progressTextViewHint = progressTextViewHint;
    this.progressView = progressView;
  }

  /**
   * Returns the same object as getRoot, typed as FrameLayout so callers need no cast.
   */
  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OriginButtonProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OriginButtonProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so parent only supplies layout
    // params and addView does the attaching; passing true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_origin_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OriginButtonProgressBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a break it still names the child that was
    // missing.
    int id;
    missingId: {
      id = R.id.progressTextView;
      TextView progressTextView = ViewBindings.findChildViewById(rootView, id);
      if (progressTextView == null) {
        break missingId;
      }

      id = R.id.progressTextViewHint;
      TextView progressTextViewHint = ViewBindings.findChildViewById(rootView, id);
      if (progressTextViewHint == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a FrameLayout; any other root type fails here
      // with ClassCastException.
      return new OriginButtonProgressBinding((FrameLayout) rootView, progressTextView,
          progressTextViewHint, progressView);
    }
    // Reached only through a break; the full resource name of the missing id goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
