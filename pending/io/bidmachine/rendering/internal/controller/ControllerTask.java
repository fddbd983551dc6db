/*
 * Runs one of two deferred actions on an AdPhaseManager, picked by kind. One action builds, wires
 * and starts the manager's AdView from an AdModel payload. The other tears down an
 * AdPhaseController payload. PhaseCallback kind 1 hands a kind-1 task to the disappear animation,
 * so the teardown runs after that animation.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.internal.ErrorReporter;
import io.bidmachine.rendering.internal.SafeRunnable;
import io.bidmachine.rendering.internal.view.AdView;
import io.bidmachine.rendering.model.AdModel;
import io.bidmachine.util.SafeUtils;

public final class ControllerTask implements SafeRunnable {

    // 0: create the ad view if there is none yet; any other value: remove and destroy a controller
    public final int kind;
    public final AdPhaseManager owner;
    public final Object payload;

    public ControllerTask(AdPhaseManager owner, Object payload, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override
    public void onRun() {
        switch (kind) {
            case 0: {
                AdPhaseManager m = owner;
                // The null check means repeated runs create and start at most one view, and later
                // runs with another model do nothing.
                if (m.adView == null) {
                    m.adView = new AdView(
                            m.context,
                            (AdModel) payload,
                            m.animationManager);
                    m.adView.setListener(m.new AdViewListener());
                    m.adView.start();
                }
                break;
            }
            default: {
                AdPhaseController controller = (AdPhaseController) payload;
                AdPhaseManager m = owner;
                ErrorReporter.log(m.tag,
                        "removeAndDestroyAdPhaseController (%s)", controller);
                // The controller is dropped from phaseControllers through PhaseCallback kind 2
                // before destroyController, so the list never holds a destroyed controller.
                SafeUtils.apply(controller,
                        new PhaseCallback(m, 2));
                m.destroyController(controller);
            }
        }
    }
}
