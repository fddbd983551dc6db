/*
 * Proxy for a Go object, identified only by the Seq refnum it is built with or gets from __New.
 * The static block forces Libbox's class initialization before any native method here can run.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class OpenVPNStatusSubscription implements go.Seq.Proxy
{
    public final int refnum;
    
    static { Libbox.touch(); }
    
    public OpenVPNStatusSubscription(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    /**
     * No fields are compared, so any two instances of this class are equal. hashCode hashes an
     * empty array and is therefore constant, which keeps the pair consistent.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof OpenVPNStatusSubscription)) {
            return false;
        }
        OpenVPNStatusSubscription that = (OpenVPNStatusSubscription)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {  });
    }
    
    /**
     * Raises the Go-side reference count for refnum before returning the number, so the Go object
     * stays alive while the receiver uses it.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("OpenVPNStatusSubscription").append("{");
        return b.append("}").toString();
    }
    
    public OpenVPNStatusSubscription() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native void close() throws Exception;
    
}
