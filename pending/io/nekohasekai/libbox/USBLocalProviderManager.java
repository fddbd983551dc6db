/*
 * Proxy for a Go object reached through Seq by its refnum. Its native calls return further Seq
 * proxies: one for a single device and one for an iterator over device information. Strings pass
 * into Go, and Go errors come back as exceptions.
 */
package io.nekohasekai.libbox;

import go.Seq;

public final class USBLocalProviderManager implements go.Seq.Proxy
{
    public final int refnum;
    
    static { Libbox.touch(); }
    
    /**
     * Wraps an existing Go object by refnum and registers it with Seq.
     */
    public USBLocalProviderManager(int refnum) {
        this.refnum = refnum;
        Seq.trackGoRef(refnum, this);
    }
    
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof USBLocalProviderManager)) {
            return false;
        }
        USBLocalProviderManager that = (USBLocalProviderManager)o;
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
        b.append("USBLocalProviderManager").append("{");
        return b.append("}").toString();
    }
    
    public USBLocalProviderManager() {
        this.refnum = __New();
        Seq.trackGoRef(refnum, this);
    }
    
    private static native int __New();
    
    /**
     * Both strings go to Go; the USBLocalProvidedDevice returned is itself a Seq proxy, and a Go
     * error arrives as an Exception.
     */
    public native USBLocalProvidedDevice attach(String p0, String p1) throws Exception;
    
    public native void close() throws Exception;
    
    public native void detach(String p0) throws Exception;
    
    /**
     * Returns a Go-side iterator wrapped as a USBLocalDeviceInfoIterator proxy rather than a Java
     * collection.
     */
    public native USBLocalDeviceInfoIterator listDevices() throws Exception;
    
}
