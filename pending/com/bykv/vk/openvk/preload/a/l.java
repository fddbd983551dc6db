/*
 * Generic step that, once configured through a(Object...), keeps a map from branch name to branch,
 * where each branch is an ordered list of h steps. The nested builder b gathers branches under
 * unique names and passes them, with an exec class and its b.a value, to h.a to build an h. A
 * static helper reports whether a step list ends with an f step.
 */
package com.bykv.vk.openvk.preload.a;

import androidx.media3.common.z7x1eCLQM7_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Step that holds a set of named branches, each a list of steps.
 */
public abstract class l<IN, OUT> extends d<IN, OUT> {

    /**
     * Null until a(Object...) succeeds, so a() returns null before configuration.
     */
    private Map<String, a> d;

    /**
     * Expects exactly one non-null argument: the map of branch name to branch.
     */
    @SuppressWarnings("unchecked")
    @Override
    public final void a(Object... args) {
        // Runs before the checks below, so the superclass sees the args even when this method then
        // throws.
        super.a(args);
        // A null array, a length other than one, or a null first element all throw
        // IllegalStateException.
        if (null != args && args.length == 1 && null != args[0]) {
            try {
                // Because of erasure, only the check that the value is a Map can fail here; wrong
                // key or value types surface later, when entries are used.
                d = (Map<String, a>) args[0];
            } catch (ClassCastException e) {
                throw new IllegalArgumentException(e);
            }
        } else {
            throw new IllegalStateException("args error");
        }
    }

    public final Map<String, a> a() {
        return d;
    }

    public static final class b {
        private Map<String, a> a_4;
        private com.bykv.vk.openvk.preload.a.b.a b;

        public b() {
            a_4 = new HashMap<>();
        }

        /**
         * Throws on a duplicate name and leaves the earlier branch in place; otherwise returns the
         * new empty branch so the caller can add steps to it.
         */
        public final a a(String branchName) {
            if (a_4.containsKey(branchName)) {
                throw new IllegalArgumentException("duplicated branch name");
            }
            a handlerChain = new a();
            a_4.put(branchName, handlerChain);
            return handlerChain;
        }

        public final h a(Class<? extends l> exec) {
            return h.a.a()
                    .a(exec)
                    .a(a_4)
                    .a(b)
                    .b();
        }
    }

    public static final class a {
        List<h> a;

        public a() {
            a = new ArrayList<>();
        }

        public final a a(h step) {
            a.add(step);
            return this;
        }

        public final a a(List<h> steps) {
            a.addAll(steps);
            return this;
        }
    }

    /**
     * True when the last step of the list is an {@link f} step.
     */
    public static boolean a(List<h> handlers) {
        // An empty list returns false before any element is fetched.
        if (handlers.isEmpty()) {
            return false;
        }
        h tailStep = (h) z7x1eCLQM7_2.I6Ut1p6SCh(1, handlers);
        // Compares the step's class field by identity, so a subclass of f does not count as a
        // match.
        return tailStep.a_4 == f.class;
    }
}
