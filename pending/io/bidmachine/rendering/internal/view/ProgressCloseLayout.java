/*
 * Builds an overlay that puts a circular progress indicator in the center and two 30dp controls, a
 * toggle view and a close icon, in the same top-end corner. The constructor creates all three
 * children, sizes them from dp values and adds them in a fixed order, so the close icon draws on
 * top of the toggle. Click handlers and the toggle's state listener are attached when each child
 * is created. The state listener swaps which corner control is visible, and showControls and
 * hideControls change the visibility of the whole layout through ViewVisibilityUtils.
 */
package io.bidmachine.rendering.internal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.iab.utils.CircularProgressBar;
import io.bidmachine.iab.utils.IabElementStyle;
import io.bidmachine.rendering.internal.IconResources;
import io.bidmachine.util.DimensionUtils;
import io.bidmachine.util.ViewVisibilityUtils;

/**
 * A FrameLayout that stacks its children by gravity, so the two corner controls share one spot and
 * only their visibility and add order decide which one the user sees.
 */
public class ProgressCloseLayout extends FrameLayout {

    /**
     * Created in the constructor before any view is added, so it is never null once construction
     * ends. It is package-private so that other classes in this package can reach it directly.
     */
    @NonNull
    final ImageView closeIcon;
    /**
     * Shares the top-end slot with closeIcon. Its StateListener hides closeIcon whenever the
     * toggle reports a state change.
     */
    @NonNull
    final ControlView toggleView;

    /**
     * Delegates with no attributes and a default style of 0, so all child setup happens in the
     * three-argument constructor.
     */
    public ProgressCloseLayout(Context context) {
        this(context, null, 0);
    }

    public ProgressCloseLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The controls are built before they are added because both fields are final and must be
        // assigned here. The progress bar stays a local because nothing outside the constructor
        // uses it again.
        closeIcon = createCloseIcon(context);
        toggleView = createToggleView(context);
        CircularProgressBar progressBar = createProgressBar(context);

        // Converts dp to pixels for the current screen density. The 48dp progress ring is larger
        // than the 30dp icons, so the icons sit in the corner around the centered ring.
        int progressSize = DimensionUtils.dpToPx(getContext(), 48);
        int iconSize = DimensionUtils.dpToPx(getContext(), 30);

        // Add order sets the drawing order in a FrameLayout: the progress bar goes at the bottom,
        // then the toggle, and the close icon last so it covers the toggle at the same END|TOP
        // position.
        addView(progressBar, new LayoutParams(progressSize, progressSize, Gravity.CENTER));
        addView(toggleView, new LayoutParams(iconSize, iconSize, Gravity.END | Gravity.TOP));
        addView(closeIcon, new LayoutParams(iconSize, iconSize, Gravity.END | Gravity.TOP));
    }

    @NonNull
    private ControlView createToggleView(Context context) {
        // Clicks go to handleIconClick. State changes reported by ControlView go to a new
        // StateListener, which can reach toggleView and closeIcon because it is an inner class.
        ControlView toggleView = new ControlView(context);
        toggleView.setOnClickListener(this::handleIconClick);
        toggleView.setListener(new StateListener());
        return toggleView;
    }

    @NonNull
    private ImageView createCloseIcon(Context context) {
        // The bitmap is decoded from the embedded string on each construction and then tinted with
        // ICON_COLOR, so the image itself only supplies the shape.
        ImageView closeIcon = new ImageView(context);
        closeIcon.setImageBitmap(IconResources.decodeBitmap("iVBORw0KGgoAAAANSUhEUgAAALQAAAC0CAYAAAA9zQYyAAAMcElEQVR4Ae2d32tcxxXHj+WAFOJYanCEklomq8gvdUWRHQopjfBT8UNwMAgX+tyXQF7Sx/wBwQ8FPYjQP6AvbVHr1hTqh0KNUmwITYSrGhpiSTY2kbAhldT8kCDBud+9O8rd1f64M3fm3pm53w9MdrO7wd7sZ8+eOTP3zBEhJhxPxngyRlr3n23dH07GaOs1w63Rjf3M2Mvc/j8Zu8nYaT32SIgWR4T0A5KelFTa55NxqnW/TB5LKjhuH7Ru94R0hUK3A1mnpTp584Iojuh9V1LBGclb1F1oRGAI/P1knJbeKYLvQHBEbwj+UGocwesoNCT+gaQiT0qcQO47ksq9IzWiLkJDYqQRr0q8EvfibmvckRoQu9CQGJH4nISbTthCpSW3JOKoHavQiMJ1jMZ5gdgfSRq5oyI2oc+0BkXOB6L2TYkoHYlFaEj8E/G3zOY70YgdutAU2S7Bix2q0MyR3QKxr0uaawdFaEJjn8R5SSsXxD2I1EFVRUIS+qyk6UXdy29lg01SH0oqtveEIDR2tV2QtKZMqgNpyB/E82h9VPwGefLryXhGSNXgl/Fs6/5D8RRfIzRy5TeEUdlXvI3WPkZoRAFEZZbi/AXRGiXTr5OxKR7hk9DYQPRTSSd+TwnxHXxGDUk/ty1J5a4cX1IOphhh400K4kOExuLIZWGKETJIQbA2gMniF1IhVQut8mWmGOEDqX8kad26sry6SqGRK78mJDYardtKSntVCY2FkrNCYgVpJCaL96RkqhAaMp8REjsvSDrZL/UigjKrHPjGYvLHSka9QJsFVEBKuRK9rAhNmesLti0gr/5YSqhVlyX0L4Qy1xkl9W1xTBlCI2d+SUjdgdTOc2rXQp+XtDZJCMBWYKdSuxQadeYfCyHtjLdundSpXQmNGjMXTUgvUKd2sqLoQmj8ZV8XQvqDSSKi9K5YZEjsgvzoghCSD+ywHBWL2IzQqDWjPMddcyQv2JSGX3RrNWqbQmNzfkMI0QPlPIh9TyxgS2jVYoAQE7Dvw8ok0UYOjRyIMpOiwKHC+bQNobFHg81fSFHg0BtSkKIpB75VbMtFbKH6rxgvuhSJ0Ph5eFUIsQuC5LgYUkToy0KIG4zXMkxTDqYaxCVIPYyqHiYRGqkGrwckrjGqepgIjbyZVQ3iGjh2XjTRFRrLlLzAlZSF9uGoukJz4xEpG61Kmo7QiMzceETKRisr0BGay9ukKnK7l1doRmdSJXAvV5TOKzSjM6maXA7mEZrRmfhAriidR2hGZ+ILhYVGHZDRmfjCpAyoSw8SOvgl7kajMXL16tWfra2tvfnkyZNfY2xubv5qcXHxFYmQGrzfvnXpft1HsY7+SwmYubm57127du3N0dHR57o9v7Oz89nFixd/s7y8/D+JgBq9398m41G3J/oJHXwf5+3t7Xd6fbiKWD7kQTIr8H5nZ2cXNjY2vpJwuSk9jmrul3JoraH7Bn5iB324AK+BCBBCAiWvzACvWVhYCL2r1TlJ22YcopfQwZfq5ufn5/K+NmSpdWRWzMzMvCxhg514Xdsz9xI6+M37ExMTL+q8PkSpTWQGU1NToQsNuk4OuwmNyWAtr0YJSWpTmSNCHUzURjehT0oErK+vr4kBIUhdVOatra1PJQ4OFS2G8rwoRFZXV42EBj5LbSMyLy0tLUscHEqdOst2SLbfkghIFhieXllZebvIB+9bSc+GzHhPY2Nj70o8vCeZE7Y6I3TQpbosqLNCRnyAYohPkdqWzPh/InHRNt8b6vdk6CCyxiC1TZljWRXN0DbnizZCK0KXmjIPpGeERvulKHfWhSo1Zc4F5n0H3maFjvpgzNCkpsxanFZ3skJHv5gSitSUWZuDYNyZckSP71JTZiMO5n5K6LY8JHZ8lZoyGwN3m8vgSuhaROcsvklNmQvTLN8poaMr1+XBF6kpsxWanUqV0FFXOPpRtdSU2RpNh5XQtb6yuyqpKbNVmllGbXPoTsqWmjJbpxmUIXTtZVaUJTVldsZxCM1u/BlcS02ZnTIOoQuf3hkbrqSmzM4ZwQZ/9K7jeYNdsL0HmTI75xaEDr6hjEtsSY1byuycO8yhB2Ar/aDMpTBMoXNgQ2pTKLMWFDovVUhNmbUZhdAjQnJRptSU2QxGaE3KkJoyG8OUwwSXUlPmQgybnPVNxI3UlLk4FLoANqWmzHag0CQqKHQBbLa0DbE/tY9QaENc9Gem1MWB0PtCtHDZbJxSF2KfQmtSRud8Sm3MPlMODco8BoJSG9EUekfIQMqUWUGptdljypGDKmRWUGotmEMPwtYG/1hOEvCcptC7Qrpi8xKsELqeRsAuhe6B7QtaYzkew3OaQu8JacPV1dmU2jk7EPqRkANctxqg1E5hDp2lrL4ZlNoZj9TCSu2lLrsJDKW2zmP8Qwn9QGpMVR2NKLVVmguESuja5tFVt+ei1NZoi9C1TDl86TVHqa3QzDJqm3L41jiRUhemLUJj+bs2UdrXLqCU2hi421xPyW4frUWU9r2lLaU24mAOONTtwVgJpT8zpdbmrroz1O3BGAmt2Til1uKxupMVGnlIlFtJQ5NZQalzAW+7phwguigdqswKSj2Qtrlfp9APJSJCl1lBqfvSFoSPdDyJxo1vSSRsb2+/E7rMWWx9QWdnZxc2Nja+kjh4TzJboDsjNHLoKMp3i4uLr8QkM7AVqRcWFl6TOICrbfv5u7UxiCKPnp+fnxNDfG6caEPqmZmZlyUO7nQ+MJTnRSEyMTHxohgQQhfQolJPTU3FIvShbKKb0NGkHbqE1NK2yoOMPAGZxKHtGr06J92SwFlfX1/TeX1IMitMpd7a2vpUwqdratxLaBSqg15kWV1dzS10iDIrTKReWlpalrBBZO6aGh/p8x8FfWRyo9F4emVl5e1BlY6QZc6St6SH9zs2NvauhA1kvt7tiX7NGj+RgEGddVDkikVmkCdSZ88dD5ybvZ44Kr35MhmTyRiVQLl///7elStX3j9x4sRnp06deu7YsWPP4nHk14kA/7p06dLvbt++/blEQk3eLwoWH/V6sl/KASD0ZSHEH/4ifdZKBvWHfiA1vyKceAUmg30X/vI0PI9ioYVEwc1BL8grNLsrkarpWarLkvdIioHfDEIck8vBvEIzSpMqyRWdgc6hQYzSpCpyu6cjNL4hrHiQsskdnYHusW7Bb1oiwXFd58W6QiNCR93ugHiFdlZgcvDmP4QnZxH3wDHtedtR0Qd/0NfJaAgh7vggGVp72oHp0cjYHMKzWYgrMBE0mq8VOetbK1knRIPfiyEmKYcC20uxW29SCLEH8mbtVENRJEKrP5ypB7GFcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQcaqhKCo0wP5UVj1IUeCQ"));
        closeIcon.setOnClickListener(this::handleCloseClick);
        closeIcon.setColorFilter(IconResources.ICON_COLOR);
        return closeIcon;
    }

    @NonNull
    private CircularProgressBar createProgressBar(Context context) {
        CircularProgressBar progressBar = new CircularProgressBar(context);
        // Starts from a fresh IabElementStyle and copies the library's default PROGRESS style onto
        // it, so the bar's look comes from that preset.
        progressBar.setStyle(new IabElementStyle().copyWith(io.bidmachine.iab.utils.DefaultStyles.PROGRESS));
        return progressBar;
    }

    /**
     * Close-icon clicks and toggle clicks both lead to clearState, so the two controls share one
     * path when clicked.
     */
    private void handleCloseClick(@Nullable View view) {
        clearState();
    }

    private void handleIconClick(@Nullable View view) {
        clearState();
    }

    private void clearState() {
    }

    public void setListener(@Nullable CloseListener listener) {
    }

    /**
     * Makes the layout and both corner controls visible. This overrides any earlier hiding of
     * closeIcon by StateListener.
     */
    public void showControls() {
        ViewVisibilityUtils.show(ProgressCloseLayout.this);
        ViewVisibilityUtils.show(toggleView);
        ViewVisibilityUtils.show(closeIcon);
    }

    /**
     * Hides the layout itself. Once the parent is hidden its children cannot be seen either,
     * whatever their own visibility is.
     */
    public void hideControls() {
        ViewVisibilityUtils.hide(ProgressCloseLayout.this);
        ViewVisibilityUtils.show(toggleView);
        ViewVisibilityUtils.show(closeIcon);
    }

    public interface CloseListener {

    }

    /**
     * Receives ControlView state changes. Each change shows the toggle and hides the close icon,
     * leaving the toggle as the only visible corner control until showControls runs again.
     */
    public final class StateListener implements ControlView.Listener {

        @Override
        public void onStateChanged() {
            ViewVisibilityUtils.show(toggleView);
            ViewVisibilityUtils.hide(closeIcon);
        }
    }
}
