/*
 * Binds a listener and a u0 track, and on a(Object) forwards both with the argument cast to c to
 * e.a when ID is 0, otherwise to e.b.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.u0;
import com.maticoo.sdk.video.exo.util.q;

public final class TrackEventConsumer implements q {
    public final int ID;
    public final a listener;
    public final u0 track;

    public TrackEventConsumer(a listener, u0 track, int id) {
        this.ID = id;
        this.listener = listener;
        this.track = track;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // Every id other than 0, negative values included, takes the e.b branch.
        switch (this.ID) {
            case 0: {
                u0 track = this.track;
                e.a(this.listener, track, (c) obj);
                return;
            }
            default: {
                u0 track = this.track;
                e.b(this.listener, track, (c) obj);
                return;
            }
        }
    }
}
