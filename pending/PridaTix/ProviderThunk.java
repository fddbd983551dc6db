/*
 * Holds a dp0 and calls one of three dp0 static methods on it when invoke() runs. The type code
 * fixed at construction picks the method.
 */
package PridaTix;

import kotlin.jvm.functions.Function0;

import yads.dp0;

public final class ProviderThunk implements Function0 {
    public final dp0 provider;
    public final int type;

    public ProviderThunk(dp0 provider, int i) {
        this.type = i;
        this.provider = provider;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.type;
        if (i == 0) {
            return dp0.c(this.provider);
        }
        // Every code other than 0 and 1, such as 2 or -1, falls through to dp0.b.
        if (i != 1) {
            return dp0.b(this.provider);
        }
        return dp0.d(this.provider);
    }
}
