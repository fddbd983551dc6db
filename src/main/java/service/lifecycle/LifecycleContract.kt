/*
 * Declares the lifecycle callbacks a service implements, with bindService typed to a ServiceMarker
 * subtype.
 */
package service.lifecycle

interface LifecycleContract{
    interface ServiceLifecycle<S : ServiceMarker>{
        fun onCreate(): Unit?
        fun onStart(): Unit?
        fun onStop(): Unit?
        fun onDestroy()

        fun bindService(service: S)
    }

    interface ServiceMarker
}
