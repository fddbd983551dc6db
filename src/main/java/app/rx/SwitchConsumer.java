/*
 * Adapts a Kotlin Function1 to an RxJava Consumer. accept passes each emitted value to the stored
 * function, first casting it to the concrete type its code selects. Code and function are fixed at
 * construction, so one class serves many subscriptions. The result of invoke is discarded. If the
 * function is not of the type its code expects, the first value fails with ClassCastException.
 */
package app.rx;

import PridaTix.ActionWrapper;
import app.language.LanguageCallbacks;
import app.prefs.RxCallback;

import com.bravadex.domain.mvp.ui.splash_screen.HomeTextsBuilder;
import com.bravadex.domain.mvp.ui.splash_screen.SplashStepHandler;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

public final class SwitchConsumer implements Consumer {
    /**
     * Chooses the branch; a code with no case of its own does nothing.
     */
    public final int type;
    /**
     * Invoked once per accepted value; it is never replaced after construction.
     */
    public final Function1 function;

    public SwitchConsumer(int i, Function1 function1) {
        this.type = i;
        this.function = function1;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        // Read into a local once; each branch then casts this local.
        Function1 function1 = this.function;
        switch (this.type) {
            case 2: {
                // Codes 2 and 3 cast to RxCallback, as do codes 11 to 13.
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 3: {
                ((RxCallback) function1).invoke(obj);
                return;
            }
            // Codes 4 to 8 and 15 all cast to ActionWrapper; for example, code 6 with an
            // ActionWrapper simply invokes it with the value.
            case 4:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 5:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 6:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 7:
                ((ActionWrapper) function1).invoke(obj);
                return;
            case 8:
                ((ActionWrapper) function1).invoke(obj);
                return;
            // Codes 9 and 10 expect LanguageCallbacks.
            case 9:
                ((LanguageCallbacks) function1).invoke((java.util.List) obj);
                return;
            case 10:
                ((LanguageCallbacks) function1).invoke((java.util.List) obj);
                return;
            case 11: {
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 12: {
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 13: {
                ((RxCallback) function1).invoke(obj);
                return;
            }
            case 15:
                ((ActionWrapper) function1).invoke(obj);
                return;
            // Codes 16 and 18 expect TileCallback; codes 17, 20, 22 and 28 share a different
            // target type.
            case 16: {
                ((com.bravadex.app.service.TileCallback) function1).invoke(obj);
                return;
            }
            case 17: {
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            }
            case 18: {
                ((com.bravadex.app.service.TileCallback) function1).invoke(obj);
                return;
            }
            case 20:
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            case 22:
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            // Code 23 expects HomeTextsBuilder and code 24 expects SplashStepHandler, so the two
            // codes are not interchangeable.
            case 23: {
                ((HomeTextsBuilder) function1).invoke(obj);
                return;
            }
            case 24: {
                ((SplashStepHandler) function1).invoke(obj);
                return;
            }
            case 28: {
                ((com.startapp.sdk.internal.XfspMOxVyA_2) function1).invoke(obj);
                return;
            }
        }
    }
}
