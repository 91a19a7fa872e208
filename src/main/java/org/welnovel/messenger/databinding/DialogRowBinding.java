package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * View binding for dialog_row: caption, subtitle, check box, and the buttons.
 */
public final class DialogRowBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView captionText;
  @NonNull
  public final TextView subtitleText;
  @NonNull
  public final CheckBox checkBox;
  @NonNull
  public final View divider;
  @NonNull
  public final LinearLayout buttonsLayout;
  @NonNull
  public final TextView primaryButton;
  @NonNull
  public final View buttonDivider;
  @NonNull
  public final TextView secondaryButton;
  @NonNull
  public final TextView actionButton;

  private DialogRowBinding(LinearLayout rootView, TextView captionText, TextView subtitleText, CheckBox checkBox,
      View divider, LinearLayout buttonsLayout, TextView primaryButton, View buttonDivider,
      TextView secondaryButton, TextView actionButton) {
    this.rootView = rootView;
    this.captionText = captionText;
    this.subtitleText = subtitleText;
    this.checkBox = checkBox;
    this.divider = divider;
    this.buttonsLayout = buttonsLayout;
    this.primaryButton = primaryButton;
    this.buttonDivider = buttonDivider;
    this.secondaryButton = secondaryButton;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRowBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.captionText, R.id.subtitleText, R.id.checkBox, R.id.divider, R.id.buttonsLayout,
        R.id.primaryButton, R.id.buttonDivider, R.id.secondaryButton, R.id.actionButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogRowBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (CheckBox) views[2],
        views[3], (LinearLayout) views[4], (TextView) views[5], views[6], (TextView) views[7], (TextView) views[8]);
  }
}
