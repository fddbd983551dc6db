/*
 * Binds the views of the activity_kill_switch layout: a NestedScrollView root holding a back
 * arrow, a settings button, an image, two separators and five text views. inflate builds the
 * layout and passes its root to bind. bind resolves the ten children one by one by resource ID and
 * calls the constructor only after every lookup succeeds. The first missing child stops the chain
 * and raises a NullPointerException naming its ID, so a binding never holds null views.
 */
package bindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bravadex.app.R;

public final class ActivityKillSwitchBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, cast from the View passed to bind and returned by
     * getRoot.
     */
    public final NestedScrollView root;
    @NonNull
    public final ImageView arrowBack;
    @NonNull
    public final Button btnGoToSettings;
    @NonNull
    public final ImageView imageView6;
    /**
     * Typed as plain View because bind looks up both separators without a cast.
     */
    @NonNull
    public final View separator;
    @NonNull
    public final View separator1;
    @NonNull
    public final TextView tvHeader;
    @NonNull
    public final TextView tvIntro1;
    @NonNull
    public final TextView tvIntro2;
    @NonNull
    public final TextView tvIntro3;
    @NonNull
    public final TextView tvTitle;
    /**
     * Arguments arrive in the order bind looks the views up; the constructor only assigns them and
     * performs no checks.
     */
    public ActivityKillSwitchBinding(NestedScrollView nSVRoot, ImageView iVArrowBack, Button bTNGoToSettings, ImageView iVImageView6, View vSeparator, View vSeparator1, TextView tVHeader, TextView tVIntro1, TextView tVIntro2, TextView tVIntro3, TextView tVTitle) {
        this.root = nSVRoot;
        this.arrowBack = iVArrowBack;
        this.btnGoToSettings = bTNGoToSettings;
        this.imageView6 = iVImageView6;
        this.separator = vSeparator;
        this.separator1 = vSeparator1;
        this.tvHeader = tVHeader;
        this.tvIntro1 = tVIntro1;
        this.tvIntro2 = tVIntro2;
        this.tvIntro3 = tVIntro3;
        this.tvTitle = tVTitle;
    }
    @NonNull
    public static ActivityKillSwitchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The parent is given to the inflater only for layout params. Attachment is always false
        // there and is done below if requested.
        View root2 = inflater.inflate(R.layout.activity_kill_switch, root, false);
        if (attachToRoot) {
            // A true attachToRoot needs a non-null root, since addView is called on it unguarded.
            root.addView(root2);
        }
        return bind(root2);
    }
    @NonNull
    public static ActivityKillSwitchBinding bind(@NonNull View root) {
        // id is overwritten before each lookup, so at the throw it names the child that was not
        // found. For example, with arrow_back and btn_go_to_settings present but imageView6
        // missing, the message reports R.id.imageView6.
        int id = R.id.arrow_back;
        ImageView iVArrowBack = (ImageView) ViewBindings.findChildViewById(root, id);
        if (iVArrowBack != null) {
            id = R.id.btn_go_to_settings;
            Button bTNGotoSettings = (Button) ViewBindings.findChildViewById(root, id);
            if (bTNGotoSettings != null) {
                id = R.id.imageView6;
                ImageView iVImageView6 = (ImageView) ViewBindings.findChildViewById(root, id);
                if (iVImageView6 != null) {
                    id = R.id.separator;
                    // No cast is applied to the separators, so a view of any type with these IDs
                    // is accepted.
                    View vSeparator = ViewBindings.findChildViewById(root, id);
                    if (vSeparator != null) {
                        id = R.id.separator1;
                        View vSeparator1 = ViewBindings.findChildViewById(root, id);
                        if (vSeparator1 != null) {
                            id = R.id.tv_header;
                            TextView tVHeader = (TextView) ViewBindings.findChildViewById(root, id);
                            if (tVHeader != null) {
                                id = R.id.tv_intro_1;
                                TextView tVIntro1 = (TextView) ViewBindings.findChildViewById(root, id);
                                if (tVIntro1 != null) {
                                    id = R.id.tv_intro_2;
                                    TextView tVIntro2 = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tVIntro2 != null) {
                                        id = R.id.tv_intro_3;
                                        TextView tVIntro3 = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tVIntro3 != null) {
                                            id = R.id.tv_title;
                                            TextView tVTitle = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tVTitle != null) {
                                                // Casting root assumes the layout's top view is a
                                                // NestedScrollView; otherwise ClassCastException is
                                                // thrown here, after all ten lookups.
                                                return new ActivityKillSwitchBinding((NestedScrollView) root, iVArrowBack,
                                                        bTNGotoSettings,
                                                        iVImageView6,
                                                        vSeparator,
                                                        vSeparator1,
                                                        tVHeader,
                                                        tVIntro1,
                                                        tVIntro2,
                                                        tVIntro3,
                                                        tVTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed lookup; getResourceName gives the package:type/name form
        // of the ID for the message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static ActivityKillSwitchBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached, without layout params from a parent.
        return inflate(inflater, null, false);
    }
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }
}
