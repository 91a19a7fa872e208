package org.welnovel.ui.ActionBar

import android.content.Context
import androidx.appcompat.app.AppCompatDialog

/**
 * Forwards both constructor arguments unchanged to AppCompatDialog and adds no behaviour.
 */
class ActionBarDialog(context: Context, themeResId: Int) : AppCompatDialog(context, themeResId)
