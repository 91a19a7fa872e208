package org.welnovel.messenger.ad

import hb.InfoRecord

/**
 * One ad of a placement in the server's ad config (Ads): its picture and the page it leads to.
 */
class AdItem : InfoRecord {
    var pic_url = ""
    var web_url = ""
}
