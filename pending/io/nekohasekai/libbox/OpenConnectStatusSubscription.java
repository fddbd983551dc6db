/*
 * Java handle for an object that lives on the Go side, reached through gomobile's Seq bridge. The
 * int refnum names that Go object, and every constructor registers the proxy with Seq under it.
 * Its only operation, close, runs natively.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class OpenConnectStatusSubscription implements go.Seq.Proxy
{
    public final int refnum;
    
    static { Libbox.touch(); }
    
    /**
     * Wraps a refnum the Go side already holds, as when Go hands this object to Java.
     */
    public OpenConnectStatusSubscription(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenConnectStatusSubscription)) {
            return false;
        }
        OpenConnectStatusSubscription that = (OpenConnectStatusSubscription)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {  });
    }
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenConnectStatusSubscription").append("{");
        return b.append("}").toString();
    }
    
    /**
     * Creates a new Go object through __New, then registers it with Seq like the other
     * constructor.
     */
    public OpenConnectStatusSubscription() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native void close() throws Exception;
    
}
