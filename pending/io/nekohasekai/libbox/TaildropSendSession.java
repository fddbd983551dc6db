/*
 * Proxy for a Go object that takes byte arrays from Java and is told to finish or close through
 * native calls. Identity lives in refnum, which Seq tracks from the moment either constructor
 * runs. Every native method may raise an Exception carrying a Go error.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class TaildropSendSession implements go.Seq.Proxy
{
    public final int refnum;
    
    static { Libbox.touch(); }
    
    public TaildropSendSession(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TaildropSendSession)) {
            return false;
        }
        TaildropSendSession that = (TaildropSendSession)o;
        return true;
    }
    
    @Override public int hashCode() {
        return java.util.Arrays.hashCode(new Object[] {  });
    }
    
    /**
     * Increments the Go reference for refnum and returns it, for passing this proxy back into Go.
     */
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("TaildropSendSession").append("{");
        return b.append("}").toString();
    }
    
    /**
     * Obtains a fresh refnum from native __New before registering it, so the Go object exists
     * first.
     */
    public TaildropSendSession() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    public native void close() throws Exception;
    
    public native void finishFile() throws Exception;
    
    /**
     * Hands p0 to the Go object; a failure on the Go side is thrown as an Exception.
     */
    public native void writeChunk(byte[] p0) throws Exception;
    
}
