/*
 * Gson type token that keeps the generic List of RecommendDataItem for deserialization.
 */
package org.welnovel.ui.miniProgram

import com.google.gson.reflect.TypeToken

internal class ServiceListTypeToken :TypeToken<List<RecommendDataItem>>()
