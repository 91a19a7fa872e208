/*
 * Wraps a RelativeLayout-rooted layout and exposes six of its child views as typed final fields:
 * two text views for a description and a number title, a progress bar, a next text view, a number
 * container and an EditTextBoldCursor input. Callers either inflate the layout, which always
 * passes the new root to bind, or call bind on a view that is already inflated. bind looks up each
 * child by ID and either returns a complete binding or throws, so a constructed instance never
 * holds a null view.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.welnovel.ui.components.EditTextBoldCursor;

import tadb.potato.messenger.R;

public final class BindBagBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout mRootView;

  @NonNull
  public final TextView mDescriptionView;

  @NonNull
  public final ProgressBar mLoadingView;

  @NonNull
  public final TextView mNextView;

  @NonNull
  public final RelativeLayout mNumberContainerView;

  @NonNull
  public final TextView mNumberTitleView;

  @NonNull
  public final EditTextBoldCursor mNumberView;

  private BindBagBinding(@NonNull RelativeLayout rootView, @NonNull TextView descriptionView,
      @NonNull ProgressBar loadingView, @NonNull TextView nextView,
      @NonNull RelativeLayout numberContainerView,
      @NonNull TextView numberTitleView, @NonNull EditTextBoldCursor numberView) {
    mRootView = rootView;
    mDescriptionView = descriptionView;
    mLoadingView = loadingView;
    mNextView = nextView;
    mNumberContainerView = numberContainerView;
    mNumberTitleView = numberTitleView;
    mNumberView = numberView;
  }

  /**
   * Returns the same object as getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  public RelativeLayout getRootLayout() {
    return mRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static BindBagBinding bind(@NonNull View rootView) {
    // viewIndex is set to each ID just before its lookup, so when a lookup returns null it still
    // names the view that failed; for example, if descriptionView is found but loadingView is not,
    // the message carries the resource name of R.id.loadingView.
    int viewIndex = 0;
    viewIndex = R.id.descriptionView;
    final TextView mDescriptionView = ViewBindings.findChildViewById(rootView, R.id.descriptionView);
    if (mDescriptionView != null) {
      viewIndex = R.id.loadingView;
      final ProgressBar mLoadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (mLoadingView != null) {
        viewIndex = R.id.nextView;
        final TextView mNextView = ViewBindings.findChildViewById(rootView, R.id.nextView);
        if (mNextView != null) {
          viewIndex = R.id.numberContainerView;
          final RelativeLayout mNumberContainerView = ViewBindings.findChildViewById(rootView, R.id.numberContainerView);
          if (mNumberContainerView != null) {
            viewIndex = R.id.numberTitleView;
            final TextView mNumberTitleView = ViewBindings.findChildViewById(rootView, R.id.numberTitleView);
            if (mNumberTitleView != null) {
              viewIndex = R.id.numberView;
              final EditTextBoldCursor mNumberView = ViewBindings.findChildViewById(rootView, R.id.numberView);
              if (mNumberView != null) {
                  // The cast expects the root to be a RelativeLayout; any other root type throws
                  // ClassCastException here even when all six children exist.
                  return new BindBagBinding((RelativeLayout) rootView, mDescriptionView, mLoadingView, mNextView, mNumberContainerView, mNumberTitleView, mNumberView);
                }
            }
          }
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewIndex);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static BindBagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindBagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout parameters while the add
    // stays under this method's control; the view is added only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_bag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
