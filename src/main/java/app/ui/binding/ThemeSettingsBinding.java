/*
 * Gives typed access to the views of the theme settings layout. These are a back arrow, a title,
 * images, separators, and three theme choices that each have a container, a radio button and a
 * label. inflate creates the tree and hands it to bind, and bind resolves every required ID under
 * that root before the constructor stores the views as final fields. A missing view ends binding
 * with a NullPointerException that names its ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for the theme settings screen.
 */
public final class ThemeSettingsBinding implements ViewBinding {

    public final ConstraintLayout rootLayout;

    @NonNull public final ImageView arrowBack;
    @NonNull public final ImageView imageView;
    @NonNull public final ImageView imageViewOne;
    @NonNull public final ImageView imageViewTwo;
    /**
     * The three containers come from the IDs radio_button_dark, radio_button_light and
     * radio_button_system. Those IDs must name ConstraintLayouts, not the RadioButton widgets
     * stored below.
     */
    @NonNull public final ConstraintLayout radioButtonDark;
    @NonNull public final ConstraintLayout radioButtonLight;
    @NonNull public final ConstraintLayout radioButtonSystem;
    /**
     * The actual RadioButtons come from rb_dark_theme, rb_light_theme and rb_system_theme. This
     * binding does not group them, so whether only one is checked depends on the layout and the
     * calling code.
     */
    @NonNull public final RadioButton darkThemeRadio;
    @NonNull public final RadioButton lightThemeRadio;
    @NonNull public final RadioButton systemThemeRadio;
    /**
     * separator, separatorOne and darkSeparator map to the IDs separator, separator1 and
     * separator_dark.
     */
    @NonNull public final View separator;
    @NonNull public final View separatorOne;
    @NonNull public final View darkSeparator;
    @NonNull public final TextView darkThemeLabel;
    @NonNull public final TextView lightThemeLabel;
    @NonNull public final TextView systemThemeLabel;
    @NonNull public final TextView titleText;

    /**
     * Stores the views as given, with no null checks. Only bind guarantees that each one was
     * found.
     */
    public ThemeSettingsBinding(
            ConstraintLayout rootLayout,
            @NonNull ImageView backButton,
            @NonNull ImageView imageView,
            @NonNull ImageView imageViewOne,
            @NonNull ImageView imageViewTwo,
            @NonNull ConstraintLayout darkThemeLayout,
            @NonNull ConstraintLayout lightThemeLayout,
            @NonNull ConstraintLayout systemThemeLayout,
            @NonNull RadioButton darkThemeRadio,
            @NonNull RadioButton lightThemeRadio,
            @NonNull RadioButton systemThemeRadio,
            @NonNull View separator,
            @NonNull View separatorOne,
            @NonNull View darkSeparator,
            @NonNull TextView darkThemeLabel,
            @NonNull TextView lightThemeLabel,
            @NonNull TextView systemThemeLabel,
            @NonNull TextView titleText
    ) {
        this.rootLayout = rootLayout;
                this.arrowBack = backButton;
                this.imageView = imageView;
                this.imageViewOne = imageViewOne;
                this.imageViewTwo = imageViewTwo;
                this.radioButtonDark = darkThemeLayout;
                this.radioButtonLight = lightThemeLayout;
                this.radioButtonSystem = systemThemeLayout;
                this.darkThemeRadio = darkThemeRadio;
                this.lightThemeRadio = lightThemeRadio;
                this.systemThemeRadio = systemThemeRadio;
                this.separator = separator;
                this.separatorOne = separatorOne;
                this.darkSeparator = darkSeparator;
                this.darkThemeLabel = darkThemeLabel;
                this.lightThemeLabel = lightThemeLabel;
                this.systemThemeLabel = systemThemeLabel;
                this.titleText = titleText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ThemeSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view here. When attachToParent is true, addView is
        // called on parent, so parent must not be null in that case.
        View root = inflater.inflate(com.bravadex.app.R.layout.activity_theme_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ThemeSettingsBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the error path can name it. For example, if the
        // three containers are found but rb_dark_theme is missing, the exception names
        // rb_dark_theme and the remaining IDs are never checked.
        int id;
        // Any failed check breaks out of this labeled block to the error path below it. The return
        // inside the block runs only when every view is present.
        missing_id: {
        id = com.bravadex.app.R.id.arrow_back;
        final ImageView backButton = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (backButton == null) break missing_id;

        id = com.bravadex.app.R.id.imageView;
        final ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageView == null) break missing_id;

        id = com.bravadex.app.R.id.imageView1;
        final ImageView imageViewOne = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewOne == null) break missing_id;

        // The same imageView2 ID is also used by the premium screen binding. Each lookup is given
        // its own root view, so each binding resolves the ID in its own tree.
        id = com.bravadex.app.R.id.imageView2;
        final ImageView imageViewTwo = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (imageViewTwo == null) break missing_id;

        // The view with this ID is cast to ConstraintLayout. A view of another type fails with
        // ClassCastException instead of the missing-ID error.
        id = com.bravadex.app.R.id.radio_button_dark;
        final ConstraintLayout darkThemeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (darkThemeLayout == null) break missing_id;

        id = com.bravadex.app.R.id.radio_button_light;
        final ConstraintLayout lightThemeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (lightThemeLayout == null) break missing_id;

        id = com.bravadex.app.R.id.radio_button_system;
        final ConstraintLayout systemThemeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (systemThemeLayout == null) break missing_id;

        id = com.bravadex.app.R.id.rb_dark_theme;
        final RadioButton darkThemeRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (darkThemeRadio == null) break missing_id;

        id = com.bravadex.app.R.id.rb_light_theme;
        final RadioButton lightThemeRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (lightThemeRadio == null) break missing_id;

        id = com.bravadex.app.R.id.rb_system_theme;
        final RadioButton systemThemeRadio = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (systemThemeRadio == null) break missing_id;

        id = com.bravadex.app.R.id.separator;
        final View separator = ViewBindings.findChildViewById(rootView, id);
        if (separator == null) break missing_id;

        id = com.bravadex.app.R.id.separator1;
        final View separatorOne = ViewBindings.findChildViewById(rootView, id);
        if (separatorOne == null) break missing_id;

        id = com.bravadex.app.R.id.separator_dark;
        final View darkSeparator = ViewBindings.findChildViewById(rootView, id);
        if (darkSeparator == null) break missing_id;

        id = com.bravadex.app.R.id.tv_theme_dark;
        final TextView darkThemeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (darkThemeLabel == null) break missing_id;

        id = com.bravadex.app.R.id.tv_theme_light;
        final TextView lightThemeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (lightThemeLabel == null) break missing_id;

        id = com.bravadex.app.R.id.tv_theme_system;
        final TextView systemThemeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (systemThemeLabel == null) break missing_id;

        id = com.bravadex.app.R.id.tv_title;
        final TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) break missing_id;

        // The root is cast only after all children are found. A root that is not a
        // ConstraintLayout fails here with ClassCastException.
        return new ThemeSettingsBinding((ConstraintLayout) rootView, backButton, imageView, imageViewOne, imageViewTwo, darkThemeLayout, lightThemeLayout, systemThemeLayout, darkThemeRadio, lightThemeRadio, systemThemeRadio, separator, separatorOne, darkSeparator, darkThemeLabel, lightThemeLabel, systemThemeLabel, titleText);
        }
        // Converts the ID that failed into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
