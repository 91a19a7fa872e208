/*
 * Binds a RelativeLayout-rooted search screen with an EmptyView, a result XRecyclerView and an
 * included top bar. The top bar is wrapped in its own LayoutSearchTopBinding instead of being
 * exposed as a bare View. bind resolves the children in a fixed order: empty view, top bar, result
 * list. It throws a NullPointerException naming the first ID it cannot find. inflate creates the
 * layout detached, adds it to the parent when asked, then calls bind.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.welnovel.ui.miniProgram.widget.listview.XRecyclerView;
import org.welnovel.ui.myviews.EmptyView;

import tadb.potato.messenger.R;

public final class UpDownSearchBinding implements ViewBinding {

  @NonNull
  private final RelativeLayout mRootView;

  @NonNull
  public final EmptyView mEmptyView;

  /**
   * Child binding for the included top bar, built by LayoutSearchTopBinding.bind from the view
   * found under R.id.layoutSearchTop.
   */
  @NonNull
  public final LayoutSearchTopBinding mLayoutSearchTop;

  @NonNull
  public final XRecyclerView mResultList;

  private UpDownSearchBinding(@NonNull RelativeLayout rootView, @NonNull EmptyView emptyView,
      @NonNull LayoutSearchTopBinding layoutSearchTop, @NonNull XRecyclerView resultList) {
    mRootView = rootView;
    mEmptyView = emptyView;
    mLayoutSearchTop = layoutSearchTop;
    mResultList = resultList;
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
  public static UpDownSearchBinding bind(@NonNull View rootView) {
    int viewIndex = 0;
    viewIndex = R.id.emptyView;
    final EmptyView mEmptyView = ViewBindings.findChildViewById(rootView, R.id.emptyView);
    if (mEmptyView != null) {
      viewIndex = R.id.layoutSearchTop;
      final View mLayoutSearchTopView = ViewBindings.findChildViewById(rootView, R.id.layoutSearchTop);
      if (mLayoutSearchTopView != null) {
      // The nested binding is built as soon as its view is found and before resultList is looked
      // up, so it is still created when resultList then turns out to be missing.
      final LayoutSearchTopBinding layoutSearchTopBindingView = LayoutSearchTopBinding.bind(mLayoutSearchTopView);
      viewIndex = R.id.resultList;
      final XRecyclerView mResultList = ViewBindings.findChildViewById(rootView, R.id.resultList);
      if (mResultList != null) {
        // The root must be a RelativeLayout or the cast throws ClassCastException.
        return new UpDownSearchBinding((RelativeLayout) rootView, mEmptyView, layoutSearchTopBindingView, mResultList);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewIndex);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static UpDownSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpDownSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.up_down_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
