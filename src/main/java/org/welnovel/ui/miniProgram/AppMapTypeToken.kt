/*
 * Gson type token that keeps the generic HashMap of String keys to FloatingItem values.
 */
package org.welnovel.ui.miniProgram

import com.google.gson.reflect.TypeToken
import org.welnovel.ui.floating.FloatingData.FloatingItem

internal class AppMapTypeToken : TypeToken<HashMap<String,FloatingItem>>()
