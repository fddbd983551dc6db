/*
 * The injector that FragmentArgs' annotation processor generates for the app: FragmentArgs.inject
 * looks it up by this name and hands it each fragment, and a fragment with @Arg fields is filled
 * from its arguments through its generated Builder.
 */
package com.hannesdorfmann.fragmentargs;

import com.bravadex.app.ui.registration.confirm_registration.ValidationCodeFragment;
import com.bravadex.app.ui.registration.confirm_registration.ValidationCodeFragmentBuilder;

public final class AutoFragmentArgInjector implements FragmentArgsInjector {

    @Override
    public void inject(Object target) {
        if (target instanceof ValidationCodeFragment) {
            ValidationCodeFragmentBuilder.injectArguments((ValidationCodeFragment) target);
        }
    }
}
