/*
 * Abstract contract that turns a typed input into a launch Intent and parses the result code and
 * Intent back into a typed output.
 */
package IxneLin

import android.content.Context
import android.content.Intent

abstract class ActivityResultContract<I : Any?, O : Any?> {

    abstract fun createIntent(context: Context, input: I): Intent

    /**
     * A null return means there is no immediate result.
     */
    open fun getSynchronousResult(context: Context, input: I): ResultBox<O>? = null

    class ResultBox<O : Any?>(val value: O)

    abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
