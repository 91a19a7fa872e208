package org.welnovel.messenger.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding for layout_search_top, the search bar over the search results.
 */
public final class LayoutSearchTopBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;

  private LayoutSearchTopBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTopBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutSearchTopBinding((LinearLayout) rootView);
  }
}
