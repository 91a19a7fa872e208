/*
 * Gson type token that keeps the generic List of MiniProgramObject for deserialization.
 */
package org.welnovel.ui.miniProgram

import com.google.gson.reflect.TypeToken

internal class MiniProgramListTypeToken : TypeToken<List<MiniProgramObject>>()
