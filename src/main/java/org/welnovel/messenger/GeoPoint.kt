/*
 * Immutable latitude and longitude pair stored as doubles.
 */
package org.welnovel.messenger

import hb.InfoRecord

data class GeoPoint(val lat: Double, val lng: Double) : InfoRecord
