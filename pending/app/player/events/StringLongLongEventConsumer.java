/*
 * Binds a listener, a String and two longs named startTime and endTime, and on a(Object) forwards
 * all four in that order with the argument cast to c to e.a for ID 0, or to e.b otherwise.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class StringLongLongEventConsumer implements q {
    public final int ID;
    public final long endTime;
    public final a listener;
    public final long startTime;
    public final String text;

    public StringLongLongEventConsumer(a listener, String text, long startTime, long endTime, int id) {
        this.ID = id;
        this.listener = listener;
        this.text = text;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // Both branches keep startTime before endTime; nothing here reorders or checks them, so
        // values swapped in the constructor call arrive swapped.
        switch (this.ID) {
            case 0: {
                long endTime = this.endTime;
                e.a(this.listener, this.text, this.startTime, endTime, (c) obj);
                return;
            }
            default: {
                long endTime = this.endTime;
                e.b(this.listener, this.text, this.startTime, endTime, (c) obj);
                return;
            }
        }
    }
}
