/*
 * Binds a listener, a boolean flag and an int count, and on a(Object) forwards them in that order
 * with the argument cast to c to a static e method.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class BoolIntEventConsumer implements q {
    public final int ID;
    public final int count;
    public final boolean flag;
    public final a listener;

    public BoolIntEventConsumer(a listener, boolean flag, int count, int id) {
        this.ID = id;
        this.listener = listener;
        this.flag = flag;
        this.count = count;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // ID 0 selects e.a and every other ID selects e.b; the argument list is identical in both
        // branches.
        switch (this.ID) {
            case 0: {
                int count = this.count;
                e.a(this.listener, this.flag, count, (c) obj);
                return;
            }
            default: {
                int count = this.count;
                e.b(this.listener, this.flag, count, (c) obj);
                return;
            }
        }
    }
}
