/*
 * Response model on BaseResponse; its result, which has no default, nests opeRresult, token and
 * Status.
 */
package org.welnovel.ui.wallet.model

import androidx.annotation.Keep

data class ModifyNosecretTokenRes(

	var version: String = "",

	var payType: String = "",

	var result: Result
) :BaseResponse() {

	@Keep
	data class Result(

		var opeRresult: Int = 0,

		var status: Status,

		var token: String = ""
	){
		@Keep
		data class Status(

			var nosecrectpay: Int = 0
		)
	}
}
