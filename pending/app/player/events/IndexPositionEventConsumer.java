/*
 * Captures a listener, an int index and a long position, and on a(Object) passes them with the
 * argument cast to c to one of two e.a overloads. The constructor used decides which: the (a, int,
 * long) form sets ID 1 and the (a, long, int) form sets ID 0.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class IndexPositionEventConsumer implements q {
    public final int ID;
    public final a listener;
    public final int index;
    public final long position;

    public IndexPositionEventConsumer(a listener, int index, long position) {
        this.ID = 1;
        this.listener = listener;
        this.index = index;
        this.position = position;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // ID 0 passes position before index and any other ID passes index before position; that
        // argument order alone picks the e.a overload.
        switch (this.ID) {
            case 0:
                int index = this.index;
                e.a(this.listener, this.position, index, (c) obj);
                return;
            default:
                long position = this.position;
                e.a(this.listener, this.index, position, (c) obj);
                return;
        }
    }

    public IndexPositionEventConsumer(a listener, long position, int index) {
        this.ID = 0;
        this.listener = listener;
        this.position = position;
        this.index = index;
    }
}
