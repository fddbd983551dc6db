/*
 * Creates threads under one fixed name, delegating to t85.a when kind is 0 and to W.a otherwise.
 * Every newThread call passes the same name, so no numbering happens here.
 */
package PridaTix;

import com.maticoo.sdk.video.exo.util.W;

import java.util.concurrent.ThreadFactory;

import yads.t85;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    public final String name;

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0:
                return t85.a(name, r);
            default:
                return W.a(name, r);
        }
    }

    public NamedThreadFactory(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }
}
