/*
 * Lets an Android Handler deliver messages to one of four targets chosen by kind. It returns the
 * target's boolean result, which tells the Handler whether the message was handled.
 */
package PridaTix;

import android.os.Handler;
import android.os.Message;

import com.maticoo.sdk.video.exo.offline.j;
import com.maticoo.sdk.video.exo.util.t;

import yads.nr1;
import yads.yz2;

public final class MessageHandlerAdapter implements Handler.Callback {
    public final int kind;
    public final Object target;
    public final boolean handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                return ((nr1) this.target).a(message);
            case 1:
                return ((yz2) this.target).a(message);
            case 2:
                return ((t) this.target).a(message);
            // Any kind other than 0, 1 or 2 treats target as j, so a target of another type throws
            // ClassCastException on the first message.
            default:
                return ((j) this.target).a(message);
        }
    }

    public MessageHandlerAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
