/*
 * Captures a view and six collaborators at construction and, on every layout change, forwards them
 * to the static ww0.a together with the reporting view and all eight old and new bounds. Two views
 * reach ww0.a: the captured field this.view and the view parameter that reports the change, which
 * differ if the listener is registered on another view.
 */
package PridaTix;

import android.view.View;

import yads.dp0;
import yads.mt;
import yads.ww0;
import yads.y91;

public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final View view;
    public final ww0 owner;
    public final dp0 delegate;
    public final String tag;
    public final y91 callback;
    public final mt config;
    public final String key;

    public LayoutChangeListener(View view, ww0 owner, dp0 delegate, String tag, y91 callback, mt config, String key) {
        this.view = view;
        this.owner = owner;
        this.delegate = delegate;
        this.tag = tag;
        this.callback = callback;
        this.config = config;
        this.key = key;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        ww0.a(this.view, owner, delegate, tag, callback, config, key, view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
    }
}
