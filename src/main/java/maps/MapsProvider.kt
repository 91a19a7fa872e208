package maps

/**
 * Supplies the map views of the chat's location screens.
 */
interface MapsProvider
