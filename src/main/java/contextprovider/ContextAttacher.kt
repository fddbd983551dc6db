/*
 * Contract for receiving a Context and later returning the application Context.
 */
package contextprovider

import android.content.Context

interface ContextAttacher {
    fun attachContext(context: Context)

    fun getApplicationContext(): Context
}
