/*
 * Contract for a releasable item with a key, a name and a settable path, answering contains and
 * size queries per yo value.
 */
package app.files;

import com.bykv.vk.openvk.uef.uef.uef.yo.yo;

public interface ResourceHandler {

    void release();

    String getKey();

    String getPath();

    boolean contains(yo name);

    void setPath(String path);

    String getName();

    long measureSize(yo name);

}
