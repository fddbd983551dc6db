/*
 * One View.OnTouchListener class serves seven touch handlers, and the kind picks the static method
 * that receives the view and event. That method's boolean is returned to the framework as whether
 * the event was consumed.
 */
package PridaTix;

import android.view.MotionEvent;
import android.view.View;

import com.applovin.impl.adview.b;
import com.applovin.impl.d2;
import com.applovin.impl.f2;
import com.google.android.material.search.SearchView;
import com.inmobi.media.Qi;
import com.inmobi.media.fc;

import yads.rm2;

public final class TouchDispatcher implements View.OnTouchListener {
    public final int kind;
    public TouchDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (this.kind) {
            case 0:
                return rm2.a(v, event);
            case 1:
                return Qi.a(v, event);
            case 2:
                return fc.a(v, event);
            case 3:
                return b.kiQQg1AYYq(v, event);
            case 4:
                return d2.z7x1eCLQM7(v, event);
            case 5:
                return f2.u77BixLeef(v, event);
            // Kind 6 and every value outside 0 to 5 go to SearchView.eHlmU0Tkex, so a mistyped
            // kind reaches that handler instead of failing.
            default:
                return SearchView.eHlmU0Tkex(v, event);
        }
    }
}
