/*
 * Response model on BaseResponse; its required data carries freezetime and remain values.
 */
package org.welnovel.ui.wallet.model

import androidx.annotation.Keep

data class PayRes(

		var data: Data
) :BaseResponse() {

	@Keep
	data class Data(

		var freezetime: Long = 0L,

		var remain: Int = 0
	)
}
