/*
 * Callback that takes a Context and some text and returns a boolean result.
 */
package app.ui.callback;

import android.content.Context;

public interface TextVerifier {
    boolean verify(Context context, CharSequence s);
}
