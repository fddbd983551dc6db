/*
 * Binds only a listener, and on a(Object) forwards it with the argument cast to c to one of five
 * static e methods chosen by the constructor's id.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class EventConsumer implements q {
    public final int ID;
    public final a listener;

    public EventConsumer(a listener, int id) {
        this.ID = id;
        this.listener = listener;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 goes to e.d, 1 to e.c, 2 to e.b and 3 to e.a; any other id, 4 or -1 for example,
        // reaches e.e.
        switch (this.ID) {
            case 0:
                e.d(this.listener, (c) obj);
                return;
            case 1:
                e.c(this.listener, (c) obj);
                return;
            case 2:
                e.b(this.listener, (c) obj);
                return;
            case 3:
                e.a(this.listener, (c) obj);
                return;
            default:
                e.e(this.listener, (c) obj);
                return;
        }
    }
}
