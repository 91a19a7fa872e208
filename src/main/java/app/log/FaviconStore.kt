package app.log

/**
 * What is known of a site's icons: each one's address and, where the page gives it, its size.
 */
class FaviconStore {
    class IconInfo(val url: String) {
        var width: Int = 0
        var height: Int = 0
    }
}
