/*
 * Holds a listener, an M player and a k decoder, and when a(Object) runs it forwards all three
 * plus the argument cast to c to a static e method picked by the id given at construction.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.M;
import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.decoder.k;
import com.maticoo.sdk.video.exo.util.q;

public final class PlayerSourceEventConsumer implements q {
    public final int ID;
    public final k decoder;
    public final a listener;
    public final M player;

    public PlayerSourceEventConsumer(a listener, M player, k decoder, int id) {
        this.ID = id;
        this.listener = listener;
        this.player = player;
        this.decoder = decoder;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // ID 0 calls e.a; any other id, negative included, calls e.b with the same arguments. A
        // non-c argument throws ClassCastException before either call.
        switch (this.ID) {
            case 0:
                k decoder = this.decoder;
                e.a(this.listener, this.player, decoder, (c) obj);
                return;
            default:
                k otherDecoder = this.decoder;
                e.b(this.listener, this.player, otherDecoder, (c) obj);
                return;
        }
    }
}
