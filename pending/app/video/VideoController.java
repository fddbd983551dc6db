package app.video;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import app.controller.BaseController;

import java.lang.ref.WeakReference;

/**
 * The interface Controller.
 *
 * @param <T> the type parameter
 */
public interface VideoController<T> extends BaseController {

    /**
     * Bind.
     *
     * @param videoInfo   the video info
     * @param contextReference the context reference
     * @param isMuted     the is muted
     */
    void bind(T videoInfo, WeakReference<Context> contextReference, boolean isMuted);

    /**
     * Gets view.
     *
     * @return the view
     */
    View getView();

    /**
     * Release.
     */
    void release();

    /**
     * Start.
     */
    void start();

    /**
     * Sets cover.
     *
     * @param drawable the drawable
     */
    void setCover(Drawable drawable);

    /**
     * Sets muted.
     *
     * @param muted the muted
     */
    void setMuted(boolean muted);
}
