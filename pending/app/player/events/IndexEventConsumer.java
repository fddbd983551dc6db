/*
 * Binds a listener and an int index, and on each a(Object) call forwards both with the argument
 * cast to c to one of four static e methods, chosen once by the constructor's id.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class IndexEventConsumer implements q {
    public final int ID;
    public final a listener;
    public final int index;

    public IndexEventConsumer(a listener, int index, int id) {
        this.ID = id;
        this.listener = listener;
        this.index = index;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 goes to e.c, 1 to e.d and 2 to e.b; any other id, such as 3 or -1, falls through to
        // e.a.
        switch (this.ID) {
            case 0: {
                int index = this.index;
                e.c(this.listener, index, (c) obj);
                return;
            }
            case 1: {
                int index = this.index;
                e.d(this.listener, index, (c) obj);
                return;
            }
            case 2: {
                int index = this.index;
                e.b(this.listener, index, (c) obj);
                return;
            }
            default: {
                int index = this.index;
                e.a(this.listener, index, (c) obj);
                return;
            }
        }
    }
}
