/*
 * Wraps a RecommendData payload; code and message come from BaseResult.
 */
package org.welnovel.ui.miniProgram

data class AdRecommend(
        val data: RecommendData
) : BaseResult()
