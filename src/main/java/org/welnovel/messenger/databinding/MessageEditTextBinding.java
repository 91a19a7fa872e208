/*
 * Wraps a layout whose root view is itself a ChatSendEditText, so the binding holds no child views
 * and bind only checks the root for null and casts it. inflate creates the view, adds it to the
 * parent if asked, then hands it to bind.
 */
package org.welnovel.messenger.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.welnovel.ui.components.ChatActivityEnterView.ChatSendEditText;

import tadb.potato.messenger.R;

public final class MessageEditTextBinding implements ViewBinding {

  @NonNull
  private final ChatSendEditText mRootView;

  private MessageEditTextBinding(@NonNull ChatSendEditText rootView) {
    mRootView = rootView;
  }

  /**
   * Returns the root already typed as ChatSendEditText; it is the same object getRoot returns as a
   * View.
   */
  @NonNull
  public ChatSendEditText getRootEditText() {
    return mRootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return mRootView;
  }

  @NonNull
  public static MessageEditTextBinding bind(@NonNull View rootView) {
      if (rootView == null) {
          throw new NullPointerException("rootView");
      }

    // A root of any other type throws ClassCastException.
    return new MessageEditTextBinding((ChatSendEditText) rootView);
  }

  @NonNull
  public static MessageEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.message_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
