/*
 * Binds a listener and a String, and on a(Object) forwards both plus the argument cast to c to e.b
 * when ID is 0, or to e.a for any other ID.
 */
package app.player.events;

import com.maticoo.sdk.video.exo.analytics.a;
import com.maticoo.sdk.video.exo.analytics.c;
import com.maticoo.sdk.video.exo.analytics.e;
import com.maticoo.sdk.video.exo.util.q;

public final class StringEventConsumer implements q {
    public final int ID;
    public final a listener;
    public final String text;

    /**
     * The text is stored as given, null included; nothing in this class checks it.
     */
    public StringEventConsumer(a listener, String text, int id) {
        this.ID = id;
        this.listener = listener;
        this.text = text;
    }

    @Override // com.maticoo.sdk.video.exo.util.q
    public final void a(Object obj) {
        switch (this.ID) {
            case 0: {
                String text = this.text;
                e.b(this.listener, text, (c) obj);
                return;
            }
            default: {
                String text = this.text;
                e.a(this.listener, text, (c) obj);
                return;
            }
        }
    }
}
