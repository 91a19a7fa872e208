/*
 * Status response whose data maps string keys to CoinRealTimeMarket entries.
 */
package org.welnovel.ui.wallet.model

import java.util.HashMap

class CoinMapRes(active: String, errno: String, var data: HashMap<String, CoinRealTimeMarket>) : StatusResponse(active, errno)
