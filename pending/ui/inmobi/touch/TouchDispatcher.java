/*
 * One touch listener class is shared across four static InMobiAdActivity methods. The index picks
 * a, b, c or d, and each is given the stored activity plus the touched view and event. The boolean
 * it returns tells Android whether the touch was consumed.
 */
package ui.inmobi.touch;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class TouchDispatcher implements View.OnTouchListener {

    public final int index;
    public final InMobiAdActivity activity;

    public TouchDispatcher(InMobiAdActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {

        switch (this.index) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            // Index 3 and any other value land here.
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
