/*
 * Thin proxy pairing a Go object with a Java handle through Seq's reference numbers. Construction
 * either adopts an existing refnum or asks native __New for one, and close is forwarded to Go.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class TaildropDownloadSession implements go.Seq.Proxy
{
    /**
     * Seq's reference number for the Go object; being final, one proxy always stands for the same
     * Go object.
     */
    public final int refnum;
    
    static { Libbox.touch(); }
    
    public TaildropDownloadSession(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof TaildropDownloadSession)) {
            return false;
        }
        TaildropDownloadSession that = (TaildropDownloadSession)o;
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
        b.append("TaildropDownloadSession").append("{");
        return b.append("}").toString();
    }
    
    public TaildropDownloadSession() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Runs on the Go side; a Go error surfaces here as an Exception.
     */
    public native void close() throws Exception;
    
}
