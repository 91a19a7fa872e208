/*
 * Holds one recommended entry as five string fields; being Serializable, it can be stored in an
 * Intent or Bundle.
 */
package org.welnovel.ui.miniProgram

import java.io.Serializable

data class RecommendDataItem(val app_id:String,
                             val name:String,
                             val logo:String,
                             val appIcon:String,
                             val introduction_pro:String
                             ): Serializable
