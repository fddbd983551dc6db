/*
 * RxJava Consumer whose accept only casts the incoming value to the type its code expects and then
 * returns, with no further effect on any state.
 */
package app.rx;

import com.google.gson.JsonElement;
import com.bravadex.domain.data.server.StatusResponse;

import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UnitConsumer implements Consumer {
    /**
     * Chooses the cast. Even codes 0 to 8 and every value outside 0..9 expect a Throwable.
     */
    public final int type;

    public UnitConsumer(int i, Function1 function1) {
        this.type = i;
    }

    @Override // io.reactivex.functions.Consumer
    public final void accept(Object obj) {
        switch (this.type) {
            case 0: {
                // A value of another type throws ClassCastException out of accept; null passes any
                // of these casts.
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 1: {
                // Codes 1, 3 and 9 expect a StatusResponse.
                StatusResponse response = (StatusResponse) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 2: {
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 3: {
                StatusResponse response = (StatusResponse) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 4: {
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 5: {
                // Code 5 expects Unit, so any other value fails the cast.
                Unit value = (Unit) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 6: {
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 7: {
                // Code 7 expects a Gson JsonElement.
                JsonElement element = (JsonElement) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 8: {
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            case 9: {
                StatusResponse response = (StatusResponse) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
            // Covers 10 and above as well as negatives such as -1, all cast as Throwable.
            default: {
                Throwable error = (Throwable) obj;
                Unit unit = Unit.INSTANCE;
                return;
            }
        }
    }
}
