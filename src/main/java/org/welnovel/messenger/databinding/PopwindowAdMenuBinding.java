/*
 * Binds a RelativeLayout-rooted layout with one required child, the TextView stored in
 * mCloseAdView. bind looks up that child by ID and returns a binding, or throws a
 * NullPointerException whose message holds the resource name of closeAdView. inflate creates the
 * layout detached and hands it to bind.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tadb.potato.messenger.R;

public final class PopwindowAdMenuBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout mRootView;

  @NonNull
  public final TextView mCloseAdView;

  private PopwindowAdMenuBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeAdView) {
    mRootView = rootView;
    mCloseAdView = closeAdView;
  }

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
  public static PopwindowAdMenuBinding bind(@NonNull View rootView) {
    // With only one lookup, viewIndex always holds R.id.closeAdView by the time the exception
    // message is built.
    int viewIndex = 0;
    viewIndex = R.id.closeAdView;
    final TextView mCloseAdView = ViewBindings.findChildViewById(rootView, R.id.closeAdView);
    if (mCloseAdView != null) {
        // The root must be a RelativeLayout, otherwise this cast throws ClassCastException.
        return new PopwindowAdMenuBinding((RelativeLayout) rootView, mCloseAdView);
      }
    String missingId = rootView.getResources().getResourceName(viewIndex);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static PopwindowAdMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowAdMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent alone decides whether the inflated root is added to parent; the inflate call
    // itself never attaches it.
    View root = inflater.inflate(R.layout.popwindow_ad_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
