/*
 * Lifecycle an ad phase exposes to its manager: preparation, start, pause and resume, visibility,
 * the AdContainer used for animation, view swapping and destruction.
 */
package io.bidmachine.rendering.internal.controller;

import android.view.ViewGroup;

import io.bidmachine.rendering.internal.AdContainer;

public interface AdPhaseController {

    void prepare();

    void start();

    void pause();

    void resume();

    void onShown();

    void setListener(AdPhaseControllerListener listener);

    boolean isReady();

    void setHidden(boolean hidden);

    AdContainer getContainer();

    boolean swapViews(ViewGroup what, ViewGroup to);

    void destroy();
}
