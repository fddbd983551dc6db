/*
 * Java face of a Go object managed by gomobile's Seq, holding nothing but its refnum. Both
 * constructors register the proxy with Seq, and the native close acts on the Go object behind it.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class TaildropInboxSubscription implements go.Seq.Proxy
{
    public final int refnum;
    
    static { Libbox.touch(); }
    
    /**
     * Adopts a refnum produced on the Go side instead of creating a new object.
     */
    public TaildropInboxSubscription(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TaildropInboxSubscription)) {
            return false;
        }
        TaildropInboxSubscription that = (TaildropInboxSubscription)o;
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
        // Prints only the class name in braces; refnum, the sole field, is left out.
        b.append("TaildropInboxSubscription").append("{");
        return b.append("}").toString();
    }
    
    public TaildropInboxSubscription() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native void close() throws Exception;
    
}
