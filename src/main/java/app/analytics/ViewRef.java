/*
 * Weak view reference; holding one does not prevent the view's collection.
 */
package app.analytics;

import android.view.View;

import java.lang.ref.WeakReference;

public class ViewRef extends WeakReference<View> {
    public ViewRef(View view) {
        super(view);
    }
}
