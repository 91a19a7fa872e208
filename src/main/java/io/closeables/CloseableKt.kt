/*
 * Resource helpers: use runs a block and then closes the receiver. closeWithCause closes it and
 * attaches any close failure to the block's exception as a suppressed exception, so the original
 * error is kept.
 */
package io.closeables

@SinceKotlin("1.2")
@PublishedApi
internal fun AutoCloseable?.closeWithCause(cause: Throwable?) {
    when {
        this == null -> {}
        cause == null -> close()
        else ->
            try {
                close()
            } catch (closeException: Throwable) {
                cause.addSuppressed(closeException)
            }
    }
}

@SinceKotlin("1.2")
internal inline fun <T : AutoCloseable?, R> T.use(block: (T) -> R): R {
    var exception: Throwable? = null
    try {
        return block(this)
    } catch (e: Throwable) {
        exception = e
        // Records the exception before rethrowing it, so the finally block can pass it to
        // closeWithCause.
        throw e
    } finally {
        this.closeWithCause(exception)
    }
}
