package org.welnovel.ui.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * A text field with the app's (thicker) cursor.
 */
public class EditTextBoldCursor extends EditText {

    public EditTextBoldCursor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
