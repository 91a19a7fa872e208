package org.welnovel.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;

import org.welnovel.messenger.databinding.MessageEditTextBinding;

/**
 * A chat's message entry bar: the field the message is typed in.
 */
public class ChatActivityEnterView extends FrameLayout {

    public ChatActivityEnterView(Context context) {
        super(context);
        MessageEditTextBinding.inflate(LayoutInflater.from(context), this, true);
    }

    /** The message field. */
    public static class ChatSendEditText extends EditText {
        public ChatSendEditText(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
