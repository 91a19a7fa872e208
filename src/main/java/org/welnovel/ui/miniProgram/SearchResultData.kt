/*
 * One search-results page: paging counts plus an ArrayList of SearchResultItem entries.
 */
package org.welnovel.ui.miniProgram

import hb.InfoRecord

data class SearchResultData(
        val total: Int,
        val total_page: Int,
        val current_page: Int,
        val page_size: Int,
        val apps: ArrayList<SearchResultItem>
) : InfoRecord
