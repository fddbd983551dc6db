/*
 * Binds a listener, a k source and a p period, and on a(Object) forwards them in that order with
 * the argument cast to c to a static e method picked by the id.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.source.k;
import com.maticoo.sdk.video.exo.source.p;
import com.maticoo.sdk.video.exo.util.q;

public final class SourceEventConsumer implements q {
    public final int ID;
    public final a listener;
    public final p period;
    public final k source;

    public SourceEventConsumer(a listener, k source, p period, int id) {
        this.ID = id;
        this.listener = listener;
        this.source = source;
        this.period = period;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 selects e.a, 1 selects e.c and any other id selects e.b; all three receive the
        // listener, source, period and the cast argument.
        switch (this.ID) {
            case 0: {
                p period = this.period;
                e.a(this.listener, this.source, period, (c) obj);
                return;
            }
            case 1: {
                p period = this.period;
                e.c(this.listener, this.source, period, (c) obj);
                return;
            }
            default: {
                p period = this.period;
                e.b(this.listener, this.source, period, (c) obj);
                return;
            }
        }
    }
}
