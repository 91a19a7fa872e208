package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tadb.knyvzmmx.frflxcfwv.R;

/**
 * View binding for fraud_float_view: the message, the report button and the close button.
 */
public final class FraudFloatViewBinding implements ViewBinding {

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView reportButton;
  @NonNull
  public final ImageView closeButton;

  private FraudFloatViewBinding(LinearLayout rootView, TextView messageText, TextView reportButton, ImageView closeButton) {
    this.rootView = rootView;
    this.messageText = messageText;
    this.reportButton = reportButton;
    this.closeButton = closeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FraudFloatViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fraud_float_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FraudFloatViewBinding bind(@NonNull View rootView) {
    int[] ids = {R.id.messageText, R.id.reportButton, R.id.closeButton};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new FraudFloatViewBinding((LinearLayout) rootView, (TextView) views[0], (TextView) views[1], (ImageView) views[2]);
  }
}
