/*
 * Holds one address part with its long name, short name and type tags.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class AddressComponent(val long_name: String, val short_name: String, val types: List<String>) : InfoRecord
