/*
 * A video view reports its events through this listener. Every method receives the VideoController
 * that raised the event, plus the view cell, surface, state or size value involved. Surface events
 * come in two forms, SurfaceTexture and SurfaceHolder, each with its own ready or available call
 * and its own destroyed call, so an implementation can react to whichever surface kind the view
 * uses. The interface itself fixes no order among these calls.
 */
package app.video;

import android.graphics.SurfaceTexture;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * The interface Video view callback.
 */
public interface VideoViewCallback {

    /**
     * On view ready.
     *
     * @param controller the controller
     * @param cell       the cell
     */
    void onViewReady(VideoController controller, View cell);

    /**
     * On surface destroyed.
     *
     * @param controller    the controller
     * @param surfaceTexture the surface texture
     */
    void onSurfaceDestroyed(VideoController controller, SurfaceTexture surfaceTexture);

    /**
     * On surface holder destroyed.
     *
     * @param controller    the controller
     * @param surfaceHolder the surface holder
     */
    void onSurfaceHolderDestroyed(VideoController controller, SurfaceHolder surfaceHolder);

    /**
     * On surface holder ready.
     *
     * @param controller    the controller
     * @param surfaceHolder the surface holder
     */
    void onSurfaceHolderReady(VideoController controller, SurfaceHolder surfaceHolder);

    /**
     * On surface available.
     *
     * @param controller    the controller
     * @param surfaceTexture the surface texture
     */
    void onSurfaceAvailable(VideoController controller, SurfaceTexture surfaceTexture);

    /**
     * On progress changed.
     *
     * @param controller    the controller
     * @param width  the width
     */
    void onProgressChanged(VideoController controller, int width);

    /**
     * On state changed.
     *
     * @param controller the controller
     * @param state      the state
     * @param isFromVisibility the is from visibility
     */
    void onStateChanged(VideoController controller, int state, boolean isFromVisibility);

    /**
     * On view click.
     * @param controller the controller
     * @param cell the cell
     */
    void onViewClick(VideoController controller, View cell);

    /**
     * Reports a layout of the cell together with the success and hasVideo flags, exactly as the
     * caller passes them.
     */
    void onViewLayout(VideoController controller, View cell, boolean success, boolean hasVideo);

    /**
     * Counterpart of onAttach; both receive the same controller and cell pair.
     */
    void onDetach(VideoController controller, View cell);

    void onAttach(VideoController controller, View cell);

    /**
     * Carries visibility as an int, not a boolean, so more than two values can arrive.
     */
    void onWindowChanged(VideoController controller, int visibility);

    /**
     * Receives the newly created cell alongside its controller.
     */
    void onViewCreated(VideoController controller, View cell);
}
