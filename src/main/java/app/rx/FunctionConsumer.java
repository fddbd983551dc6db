/*
 * RxJava Consumer that hands each value to a stored Kotlin Function1 and discards the result.
 */
package app.rx;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class FunctionConsumer implements Consumer {
    /**
     * Every branch below makes the same call, so this code does not change what accept does.
     */
    public final int type;
    public final Function1 function;

    public FunctionConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        Function1 function1 = this.function;
        // Any int, negative or large, reaches some branch, so no code is rejected.
        switch (this.type) {
            case 0:
                function1.invoke(obj);
                return;
            case 1:
                function1.invoke(obj);
                return;
            case 2:
                function1.invoke(obj);
                return;
            case 3:
                function1.invoke(obj);
                return;
            default:
                function1.invoke(obj);
                return;
        }
    }
}
