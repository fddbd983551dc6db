/*
 * Binds a listener, an int index and two longs, and on a(Object) forwards them in constructor
 * order with the argument cast to c to e.b for ID 0, or to e.a for any other ID.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class IntLongLongEventConsumer implements q {
    public final int ID;
    public final long endTime;
    public final int index;
    public final a listener;
    public final long startTime;

    public IntLongLongEventConsumer(a listener, int index, long startTime, long endTime, int id) {
        this.ID = id;
        this.listener = listener;
        this.index = index;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // The mapping runs opposite to StringLongLongEventConsumer: here ID 0 calls e.b and the
        // default calls e.a.
        switch (this.ID) {
            case 0: {
                long endTime = this.endTime;
                e.b(this.listener, this.index, this.startTime, endTime, (c) obj);
                return;
            }
            default: {
                long endTime = this.endTime;
                e.a(this.listener, this.index, this.startTime, endTime, (c) obj);
                return;
            }
        }
    }
}
