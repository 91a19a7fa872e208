/*
 * Immutable ad record with snake_case property names; ad_space is its only integer field.
 */
package org.welnovel.ui.miniProgram

import hb.InfoRecord

data class MiniProgramAd(
        val ad_id: String,
        val app_name: String,
        val logo: String,
        val introduction: String,
        val external_url: String,
        val ad_space: Int
) : InfoRecord
