/*
 * Pairs a SearchResultData payload with everything it inherits from BaseResult.
 */
package org.welnovel.ui.miniProgram

data class SearchResult(val data:SearchResultData):BaseResult()
