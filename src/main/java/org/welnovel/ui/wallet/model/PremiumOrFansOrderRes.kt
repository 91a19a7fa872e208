/*
 * Response that adds one PremiumOrFansOrderResData result to the BaseResponse fields.
 */
package org.welnovel.ui.wallet.model

data class PremiumOrFansOrderRes(
  var result: PremiumOrFansOrderResData
) : BaseResponse()
