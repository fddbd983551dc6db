/*
 * RxJava Action whose run does nothing and never throws.
 */
package app.rx;

import io.reactivex.functions.Action;

public final class EmptyAction implements Action {
    @Override // io.reactivex.functions.Action
    public final void run() {
    }
}
