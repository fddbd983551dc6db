/*
 * Packs an email, id and token into a Bundle for a ValidationCodeFragment, then reads them back
 * into the fragment's fields. Callers either call create or construct a builder and call build.
 * Once the fragment's arguments are set, injectArguments must run on it to fill email, id and
 * token.
 */
package com.bravadex.app.ui.registration.confirm_registration;

import android.os.BaseBundle;
import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ValidationCodeFragmentBuilder {
    /**
     * Keys written here must match the ones injectArguments checks. Renaming a key on only one
     * side makes injection throw IllegalStateException.
     */
    public final Bundle args = new Bundle();

    public ValidationCodeFragmentBuilder(@NonNull String email, @NonNull String id, @NonNull String token) {
        args.putString("email", email);
        args.putString("id", id);
        args.putString("token", token);
    }

    @NonNull
    public static ValidationCodeFragment create(@NonNull String email, @NonNull String id, @NonNull String token) {
        return new ValidationCodeFragmentBuilder(email, id, token).build();
    }

    /**
     * Checks run in id, email, token order, and each field is assigned as soon as its key passes,
     * so a missing email throws after id is already set. A key stored with a null value still
     * passes its check.
     */
    public static final void injectArguments(@NonNull ValidationCodeFragment injectTarget) {
        BaseBundle arguments = injectTarget.getArguments();
        if (arguments == null) {
            throw new IllegalStateException("No arguments set. Have you set up this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!arguments.containsKey("id")) {
            throw new IllegalStateException("required argument id is not set");
        }
        injectTarget.id = arguments.getString("id");
        if (!arguments.containsKey("email")) {
            throw new IllegalStateException("required argument email is not set");
        }
        injectTarget.email = arguments.getString("email");
        if (!arguments.containsKey("token")) {
            throw new IllegalStateException("required argument token is not set");
        }
        injectTarget.token = arguments.getString("token");
    }

    @NonNull
    public ValidationCodeFragment build() {
        ValidationCodeFragment fragment = new ValidationCodeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // Returns a copy of the collected arguments.
    @NonNull
    public Bundle toBundle() {
        return new Bundle(args);
    }
}
