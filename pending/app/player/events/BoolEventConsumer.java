/*
 * Binds a listener and a boolean flag, and when a(Object) runs it forwards both with the argument
 * cast to c to one of three static e methods fixed by the id.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class BoolEventConsumer implements q {
    public final int ID;
    public final boolean flag;
    public final a listener;

    public BoolEventConsumer(a listener, boolean flag, int id) {
        this.ID = id;
        this.listener = listener;
        this.flag = flag;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 calls e.c, 1 calls e.a, and every other id calls e.b, so id 2 and id 9 behave the
        // same.
        switch (this.ID) {
            case 0: {
                boolean flag = this.flag;
                e.c(this.listener, flag, (c) obj);
                return;
            }
            case 1: {
                boolean flag = this.flag;
                e.a(this.listener, flag, (c) obj);
                return;
            }
            default: {
                boolean flag = this.flag;
                e.b(this.listener, flag, (c) obj);
                return;
            }
        }
    }
}
