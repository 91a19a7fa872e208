package org.welnovel.ui.Stories.chatlayout.mapsprovider.googlemaps

import maps.MapsProvider

/**
 * The maps provider backed by Google Maps.
 */
class GoogleMapsProvider : MapsProvider
