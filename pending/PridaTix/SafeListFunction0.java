/*
 * Wraps another no-argument function and, depending on a fixed selector, hands it to bi2.a or to
 * c05.a, or invokes it directly and turns a failed peer verification into an empty list.
 */
package PridaTix;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import yads.bi2;
import yads.c05;

public final class SafeListFunction0 implements Function0 {
    public final Function0 $function;
    public final int $kind;

    public SafeListFunction0(int i, Function0 function0) {
        this.$kind = i;
        this.$function = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function0 = this.$function;
        // Selectors 0 and 1 hand the wrapped function to a helper without invoking it here; any
        // other value runs it in this method.
        switch (this.$kind) {
            case 0:
                return bi2.a(function0);
            case 1:
                return c05.a(function0);
            default:
                okhttp3.VCWY6fVJIx_2.BMLrEylDuE_2 companion = okhttp3.VCWY6fVJIx_2.UGEzG4rvUH;
                // An unverified peer yields an empty list instead of failing.
                try {
                    // The result is cast to List, so the wrapped function must return a List or
                    // null. Only SSLPeerUnverifiedException is caught, and other exceptions
                    // propagate.
                    return (List) function0.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    return CollectionsKt.emptyList();
                }
        }
    }
}
