package activityresult

import android.content.Context
import android.content.Intent

/**
 * Builds the [Intent] used for starting a specific activity and parses the corresponding
 * result into an output of type [O].
 *
 * @param I type of the input required to invoke this contract
 * @param O result type produced by this contract
 */
abstract class ActivityResultContract<I, O> {
    /**
     * Create an intent that can be used for starting a corresponding activity or fragment.
     *
     * @param context Context that can be used to create an intent
     * @param input Input required to create the correct intent
     */
    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Convert the result code and data of the launched activity into a more convenient
     * output.
     */
    abstract fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): O

    /**
     * Returns a result resolved without launching an activity, or null if an activity
     * has to be launched. This implementation always returns null.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? {
        // Null makes the caller launch the activity through createIntent. Override this to answer
        // immediately and skip the launch.
        return null
    }

    /**
     * A container for possible immediate output of an [ActivityResultContract] that can be used to
     * return a value without actually launching an activity with an intent.
     */
    class SynchronousResult<T>(val value: T)
}
