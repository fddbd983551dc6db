/*
 * One click listener class serves nine component view types: the index set at construction selects
 * which component class's static BMLrEylDuE method receives the stored target view plus the
 * clicked view. Indices 0 to 7 map to the horizontal scroll, image, induce-click, linear layout,
 * list, relative layout, scroll and text components. Every other value, including negatives, falls
 * through to the web view. Index and target must agree, because each branch casts target to its
 * type.
 */
package ui.dynamic.click;

import android.view.View;

import com.mbridge.msdk.config.dynamic.baseview.ComponentHorizontalScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentImageView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentInduceClickView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentLinearLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentListView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentRelativeLayout;
import com.mbridge.msdk.config.dynamic.baseview.ComponentScrollView;
import com.mbridge.msdk.config.dynamic.baseview.ComponentTextView;
import com.mbridge.msdk.config.dynamic.baseview.webview.ComponentWebView;

public final class ClickDispatcher implements View.OnClickListener {
    public final int index;
    public final View target;

    public ClickDispatcher(View view, int index) {
        this.index = index;
        this.target = view;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Example: new ClickDispatcher(textView, 7) routes to ComponentTextView, while a
        // ComponentImageView paired with index 7 throws ClassCastException on the first click.
        switch (this.index) {
            case 0:
                ComponentHorizontalScrollView.BMLrEylDuE((ComponentHorizontalScrollView) this.target, view);
                return;
            case 1:
                ComponentImageView.BMLrEylDuE((ComponentImageView) this.target, view);
                return;
            case 2:
                ComponentInduceClickView.BMLrEylDuE((ComponentInduceClickView) this.target, view);
                return;
            case 3:
                ComponentLinearLayout.BMLrEylDuE((ComponentLinearLayout) this.target, view);
                return;
            case 4:
                ComponentListView.BMLrEylDuE((ComponentListView) this.target, view);
                return;
            case 5:
                ComponentRelativeLayout.BMLrEylDuE((ComponentRelativeLayout) this.target, view);
                return;
            case 6:
                ComponentScrollView.BMLrEylDuE((ComponentScrollView) this.target, view);
                return;
            case 7:
                ComponentTextView.BMLrEylDuE((ComponentTextView) this.target, view);
                return;
            // The default covers 8 and any value outside 0 to 7.
            default:
                ComponentWebView.BMLrEylDuE((ComponentWebView) this.target, view);
                return;
        }
    }
}
