/*
 * Exposes one check, firstLaunchAddressCheck, which returns its Boolean result as an Rx Single.
 */
package com.bravadex.domain.component

import io.reactivex.Single

interface Firebase {
    fun firstLaunchAddressCheck(): Single<Boolean>
}
