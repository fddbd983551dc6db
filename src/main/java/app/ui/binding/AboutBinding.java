package app.ui.binding;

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

public final class AboutBinding implements ViewBinding {
    /**
     * The layout's top view, cast to NestedScrollView in bind and returned by getRoot.
     */
    public final NestedScrollView root;
    @NonNull
    public final ImageView arrowBack;
    @NonNull
    public final Button btnPrivacyPolicy;
    @NonNull
    public final Button btnTermsOfUse;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView allRightsReserved;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView versionText;

    /**
     * Parameter order matches the lookup order in bind; the values are stored without checks.
     */
    public AboutBinding(NestedScrollView nSVRoot, ImageView arrowIV, Button privacyBTN, Button termsBTN, ImageView logoIV, TextView copyrightTV, TextView titleTV, TextView versionTV) {
        this.root = nSVRoot;
        this.arrowBack = arrowIV;
        this.btnPrivacyPolicy = privacyBTN;
        this.btnTermsOfUse = termsBTN;
        this.logoImage = logoIV;
        this.allRightsReserved = copyrightTV;
        this.titleText = titleTV;
        this.versionText = versionTV;
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater derive layout params, while the false flag defers
        // attaching to the addView below.
        View root2 = inflater.inflate(R.layout.activity_about_of_application, root, false);
        if (attachToRoot) {
            // Requires a non-null root whenever attachToRoot is true.
            root.addView(root2);
        }
        return bind(root2);
    }
    @NonNull
    public static AboutBinding bind(@NonNull View root) {
        // id tracks the current lookup so the exception reports the first absent view. For
        // example, if tv_copyright_text is missing, id stays R.id.tv_copyright_text and the later
        // lookups are skipped.
        int id = R.id.arrow_back;
        ImageView arrowIV = (ImageView) ViewBindings.findChildViewById(root, id);
        if (arrowIV != null) {
            id = R.id.btn_privacy_policy;
            Button privacyBTN = (Button) ViewBindings.findChildViewById(root, id);
            if (privacyBTN != null) {
                id = R.id.btn_terms_of_use;
                Button termsBTN = (Button) ViewBindings.findChildViewById(root, id);
                if (termsBTN != null) {
                    id = R.id.iv_tiptop_logo;
                    ImageView logoIV = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (logoIV != null) {
                        id = R.id.tv_copyright_text;
                        TextView copyrightTV = (TextView) ViewBindings.findChildViewById(root, id);
                        if (copyrightTV != null) {
                            id = R.id.tv_title;
                            TextView titleTV = (TextView) ViewBindings.findChildViewById(root, id);
                            if (titleTV != null) {
                                id = R.id.tv_version;
                                TextView versionTV = (TextView) ViewBindings.findChildViewById(root, id);
                                if (versionTV != null) {
                                    // Casting root requires the layout's top view to be a
                                    // NestedScrollView.
                                    return new AboutBinding((NestedScrollView) root, arrowIV, privacyBTN, termsBTN, logoIV, copyrightTV, titleTV, versionTV);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only a null lookup result leads here; the message ends with the ID's package:type/name
        // string.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @NonNull
    public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return this.root;
    }
}
