/*
 * Binds a LinearLayout-rooted layout that holds a divider, a TabLayout and a ViewPager, and
 * returns them as final fields. inflate creates the layout and passes the root to bind. bind finds
 * the three children in order and throws a NullPointerException naming the first missing ID, so a
 * returned binding always has all three views.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import tadb.potato.messenger.R;

public final class GroupInfoBottomBinding implements ViewBinding {

  @NonNull
  private final LinearLayout mRootView;

  @NonNull
  public final View mDivider;

  @NonNull
  public final TabLayout mGroupTablayout;

  @NonNull
  public final ViewPager mGroupViewpager;

  private GroupInfoBottomBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull TabLayout groupTablayout, @NonNull ViewPager groupViewpager) {
    mRootView = rootView;
    mDivider = divider;
    mGroupTablayout = groupTablayout;
    mGroupViewpager = groupViewpager;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return mRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static GroupInfoBottomBinding bind(@NonNull View rootView) {
    // viewIndex holds the ID being searched for, so if group_tablayout is missing the message
    // reports R.id.group_tablayout rather than the divider found before it.
    int viewIndex = 0;
    viewIndex = R.id.divider;
    final View mDivider = ViewBindings.findChildViewById(rootView, R.id.divider);
    if (mDivider != null) {
      viewIndex = R.id.group_tablayout;
      final TabLayout mGroupTablayout = ViewBindings.findChildViewById(rootView, R.id.group_tablayout);
      if (mGroupTablayout != null) {
        viewIndex = R.id.group_viewpager;
        final ViewPager mGroupViewpager = ViewBindings.findChildViewById(rootView, R.id.group_viewpager);
        if (mGroupViewpager != null) {
            // Throws ClassCastException if the root is not a LinearLayout.
            return new GroupInfoBottomBinding((LinearLayout) rootView, mDivider, mGroupTablayout, mGroupViewpager);
        }
      }
    }
    String missingId = rootView.getResources().getResourceName(viewIndex);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static GroupInfoBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupInfoBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to parent only if attachToParent is true; the
    // one-argument inflate passes a null parent and false.
    View root = inflater.inflate(R.layout.layout_groupinfo_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
