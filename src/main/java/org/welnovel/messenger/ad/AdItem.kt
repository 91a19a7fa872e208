package org.welnovel.messenger.ad

import hb.InfoRecord

/**
 * One ad of a placement in the server's ad config (Ads).
 */
class AdItem : InfoRecord
