package org.welnovel.ui.ActionBar

import android.content.Context
import androidx.appcompat.app.d_2

/**
 * Forwards both constructor arguments unchanged to d_2 and adds no behaviour.
 */
class ActionBarDialog(context: Context, themeResId: Int) : d_2(context, themeResId)
