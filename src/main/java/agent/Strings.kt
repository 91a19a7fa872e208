package agent

/** Text helpers of the browser's web agent. */
object Strings {
    @JvmStatic
    fun concat(first: String, second: String): String = first + second
}
