package org.welnovel.ui.redpacket.jsondata

/**
 * A red packet being sent: the total amount, its coin and how many packets share it.
 */
class RedPacketData(var amount: String = "", var coin_type: String = "", var count: Int = 0)
