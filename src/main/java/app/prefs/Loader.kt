/*
 * Minimal loading contract with a load trigger plus onStart and onResult hooks, where the result
 * is passed untyped as Any.
 */
package app.prefs

interface Loader {

    fun onStart()

    fun onResult(result: Any)
    fun load()
}
