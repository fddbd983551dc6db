/*
 * Receives either a success result or an error; both type parameters are contravariant.
 */
package io.bidmachine.util

interface ResultCallback<in SuccessType, in ErrorType> {

    fun onSuccess(result: SuccessType)

    fun onError(error: ErrorType)

}
