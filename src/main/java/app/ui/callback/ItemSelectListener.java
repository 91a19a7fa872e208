/*
 * Callback for picking a dialog item, given its position and chosen string.
 */
package app.ui.callback;

import android.content.DialogInterface;

public interface ItemSelectListener {
    void onSelected(DialogInterface dialog, int position, String selected);
}
