/*
 * Long-click listener that hands every captured value plus the pressed view to nq0.a and returns
 * its boolean, which Android takes as whether the long click was consumed.
 */
package PridaTix;

import android.view.View;

import java.util.List;

import yads.mt;
import yads.nq0;
import yads.py1;

public final class LongClickDispatcher implements View.OnLongClickListener {
    public final py1 host;
    public final mt asset;
    public final nq0 controller;
    public final View anchorView;
    public final List handlers;

    public LongClickDispatcher(View anchorView, py1 host, mt asset, nq0 controller, List handlers) {
        this.host = host;
        this.asset = asset;
        this.controller = controller;
        this.anchorView = anchorView;
        this.handlers = handlers;
    }

    @Override
    public final boolean onLongClick(View view) {
        View anchorView = this.anchorView;
        List handlers = this.handlers;
        // The argument order differs from the constructor: anchorView comes after controller here
        // but first in the constructor.
        return nq0.a(host, asset, controller, anchorView, handlers, view);
    }
}
