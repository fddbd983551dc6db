/*
 * Starts loading an ad and reports completion to the supplied listener.
 */
package app.ads.load;

public interface AdLoader {
    void load(AdLoadListener listener);
}
