/*
 * Binds a listener and an Exception, and on a(Object) forwards both with the argument cast to c to
 * one of four static e methods fixed by the constructor's id.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class ExceptionEventConsumer implements q {
    public final int ID;
    public final Exception error;
    public final a listener;

    public ExceptionEventConsumer(a listener, Exception error, int id) {
        this.ID = id;
        this.listener = listener;
        this.error = error;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 goes to e.a, 1 to e.c, 2 to e.b and any other id to e.d; the stored exception is
        // passed on as an argument, never thrown here.
        switch (this.ID) {
            case 0: {
                Exception error = this.error;
                e.a(this.listener, error, (c) obj);
                return;
            }
            case 1: {
                Exception error = this.error;
                e.c(this.listener, error, (c) obj);
                return;
            }
            case 2: {
                Exception error = this.error;
                e.b(this.listener, error, (c) obj);
                return;
            }
            default: {
                Exception error = this.error;
                e.d(this.listener, error, (c) obj);
                return;
            }
        }
    }
}
