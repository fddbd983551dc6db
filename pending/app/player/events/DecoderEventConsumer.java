/*
 * Binds a listener and an f decoder, and on a(Object) passes both plus the argument cast to c to
 * one of four static e methods chosen by the id given at construction.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.decoder.f;
import com.maticoo.sdk.video.exo.util.q;

public final class DecoderEventConsumer implements q {
    public final int ID;
    public final f decoder;
    public final a listener;

    public DecoderEventConsumer(a listener, f decoder, int id) {
        this.ID = id;
        this.listener = listener;
        this.decoder = decoder;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        // 0 maps to e.c, 1 to e.b, 2 to e.a and anything else to e.d; the id is final, so the
        // target never changes after construction.
        switch (this.ID) {
            case 0: {
                f decoder = this.decoder;
                e.c(this.listener, decoder, (c) obj);
                return;
            }
            case 1: {
                f decoder = this.decoder;
                e.b(this.listener, decoder, (c) obj);
                return;
            }
            case 2: {
                f decoder = this.decoder;
                e.a(this.listener, decoder, (c) obj);
                return;
            }
            default: {
                f decoder = this.decoder;
                e.d(this.listener, decoder, (c) obj);
                return;
            }
        }
    }
}
