/*
 * Result of LoadedAd.show: Success, or Failure carrying the BindingFailure.
 */
package com.yandex.ads.ctv.banner

import androidx.annotation.RestrictTo

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public sealed class ShowResult {
    public object Success : ShowResult()
    public class Failure(public val error: BindingFailure) : ShowResult()
}
