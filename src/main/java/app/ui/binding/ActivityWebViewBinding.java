/*
 * Binds the in-app web page screen: inflate creates R.layout.activity_web_view, and bind resolves
 * the progress indicator, the WebView, the back button and the title by id, then either returns a
 * holder whose fields are all non-null or throws a NullPointerException naming the first id it
 * could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.bravadex.app.R;

public final class ActivityWebViewBinding implements ViewBinding {
    /**
     * Same view bind was given, cast to ConstraintLayout; getRoot returns it so callers can set it
     * as content.
     */
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearProgressIndicator progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageButton webViewBack;
    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView webViewTitle;

    public ActivityWebViewBinding(ConstraintLayout rootView,
                                  LinearProgressIndicator progressBar,
                                  WebView webView, ImageButton webViewBack,
                                  TextView webViewTitle) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.webView = webView;
        this.webViewBack = webViewBack;
        this.closeButton = webViewBack;
        this.webViewTitle = webViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the result is detached, and the root's layout_ attributes are not
        // applied to any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // A parent, when given, only shapes the root's layout params, since the inflater is told
        // not to attach. Attaching is done by addView, which needs parent to be non-null whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWebViewBinding bind(@NonNull View rootView) {
        // Holds the id of the first required view that could not be found.
        int id;
        // id is reassigned before every lookup, so after a break it still holds the id that
        // failed. Checks stop at the first gap in the order progress bar, web view, back button,
        // title.
        missingId: {
            id = R.id.progressBar;
            LinearProgressIndicator progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // Field names are camel-cased from the snake_case ids; for example, web_view_back
            // becomes webViewBack.
            id = R.id.web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            id = R.id.web_view_back;
            ImageButton webViewBack = ViewBindings.findChildViewById(rootView, id);
            if (webViewBack == null) {
                break missingId;
            }

            id = R.id.web_view_title;
            TextView webViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (webViewTitle == null) {
                break missingId;
            }

            return new ActivityWebViewBinding((ConstraintLayout) rootView, progressBar, webView,
                    webViewBack, webViewTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form so that the message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
