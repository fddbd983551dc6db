/*
 * Defers one static call on l that takes the stored owner as its only argument, chosen by kind: 0,
 * 1 and 2 select their own methods and any other value runs Z1J1vPrI9p.
 */
package com.applovin.impl.sdk;

public final class XfspMOxVyA_2 implements Runnable {

    public final int I9Zw9X7y4U;
    public final l JiZdSJYtwD;

    public XfspMOxVyA_2(int kind, l owner) {
        I9Zw9X7y4U = kind;
        JiZdSJYtwD = owner;
    }

    @Override
    public final void run() {
        switch (I9Zw9X7y4U) {
            case 0:
                l.IxneLin(JiZdSJYtwD);
                return;
            case 1:
                l.HnxtHRTkea(JiZdSJYtwD);
                return;
            case 2:
                l.UGEzG4rvUH(JiZdSJYtwD);
                return;
            default:
                l.Z1J1vPrI9p(JiZdSJYtwD);
        }
    }
}
