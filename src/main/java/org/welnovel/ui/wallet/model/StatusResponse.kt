/*
 * Open InfoRecord base with mutable active and errno strings, so subclasses can extend it.
 */
package org.welnovel.ui.wallet.model

import hb.InfoRecord

open class StatusResponse (var active:String, var errno:String): InfoRecord
