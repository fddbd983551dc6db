/*
 * Applies one of five actions, picked by kind, to the value given to execute, each working on
 * shared AdPhaseManager state. Kind 0 retires the current controller through kind 1 and animates
 * the given one in. Kind 1 hides a controller and queues a ControllerTask that removes it through
 * kind 2 and destroys it. Kind 3 releases the manager's tag from a cache manager returned by a
 * provider function. Any other kind runs kind 0 on pendingController and then starts the manager.
 */
package io.bidmachine.rendering.internal.controller;

import io.bidmachine.rendering.model.AnimationEventType;
import io.bidmachine.util.SafeConsumer;
import io.bidmachine.util.SafeUtils;
import io.bidmachine.util.cache.MediaFileCacheManager;

import kotlin.jvm.functions.Function0;

public final class PhaseCallback implements SafeConsumer {

    // Selects which action execute() performs on its argument
    public final int kind;
    public final AdPhaseManager owner;

    public PhaseCallback(AdPhaseManager owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void execute(Object value) {
        switch (kind) {
            case 0: {
                // Hide the current controller, then animate the given one in
                AdPhaseController controller = (AdPhaseController) value;
                AdPhaseManager m = owner;
                // The outgoing controller is sent through kind 1 before the incoming appear
                // animation is requested.
                SafeUtils.apply(m.currentController,
                        new PhaseCallback(m, 1));
                AdPhaseControllerTask animationListener =
                        new AdPhaseControllerTask(controller, 0);
                m.animationManager.animate(
                        controller.getContainer(),
                        AnimationEventType.Appear,
                        false,
                        null,
                        animationListener);
                break;
            }
            case 1: {
                // Hide the controller and destroy it once it has disappeared
                AdPhaseController controller = (AdPhaseController) value;
                AdPhaseManager m = owner;
                ControllerTask task =
                        new ControllerTask(m, controller, 1);
                // Marking the controller hidden before the animation is requested keeps it hidden
                // for the whole disappear animation.
                controller.setHidden(true);
                m.animationManager.animate(
                        controller.getContainer(),
                        AnimationEventType.Disappear,
                        false,
                        null,
                        task);
                break;
            }
            case 2: {
                AdPhaseController controller = (AdPhaseController) value;
                AdPhaseManager m = owner;
                m.phaseControllers.remove(controller);
                break;
            }
            case 3: {
                Function0 provider = (Function0) value;
                AdPhaseManager m = owner;
                // The provider's result is cast without a check, so any other type makes this
                // throw ClassCastException.
                MediaFileCacheManager cacheManager =
                        (MediaFileCacheManager) provider.invoke();
                cacheManager.release(m.tag);
                break;
            }
            default: {
                AdPhaseController controller = (AdPhaseController) value;
                AdPhaseManager m = owner;
                // When the state is not active nothing runs, so the pending controller is not
                // shown and the starter is not called.
                if (m.state.isActive()) {
                    SafeUtils.apply(m.pendingController,
                            new PhaseCallback(m, 0));
                    m.starter.start(m);
                }
                break;
            }
        }
    }
}
