/*
 * Wraps Kotlin function objects as RxJava Function mappers. apply casts the stored function to the
 * class that caseIndex names, invokes it on the input, and casts the result to the type expected
 * at that index: SingleSource, Publisher, StatusResponse, Unit or String.
 */
package com.bravadex.domain.use_case.impl;

import com.bravadex.app.base.ui.ActionDispatcher;
import com.bravadex.domain.data.server.StatusResponse;
import com.bravadex.domain.model.ProxySettings;
import home.HomeVpnActionHandler;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an Rx mapper; caseIndex tells which function and result type apply. */
public final class ResultCastMapper implements Function {
    /**
     * Raw Function1. Nothing at construction checks that its class matches caseIndex.
     */
    public final Function1 function;
    public final int caseIndex;

    public ResultCastMapper(int i, Function1 function1) {
        this.caseIndex = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Both casts are checked only at run time. A wrong index, or a function that returns
        // another type, throws ClassCastException inside apply, and Rx turns that into an error
        // signal for the stream.
        switch (this.caseIndex) {
            case 0:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 1:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 2:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 3:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 4:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 5:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 6:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 7:
                // Unlike the other RetryFlowFunction cases, index 7 expects a StatusResponse back,
                // not a Publisher.
                return (StatusResponse) ((RetryFlowFunction) this.function).invoke(obj);
            case 8:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 9:
                return (SingleSource) ((ActionDispatcher) this.function).invoke(obj);
            case 10:
                return (Unit) ((ProxySettingsCallback) this.function).invoke(obj);
            case 11:
                SingleSourceFunction singleSourceFunction = (SingleSourceFunction) this.function;
                Unit unit = (Unit) obj;
                // Index 11 ignores its Unit input and never invokes the function. It returns the
                // SingleSourceFunction's captured value as ProxySettings, so that field must hold
                // ProxySettings.
                return (ProxySettings) singleSourceFunction.captured;
            default:
                // Every other index, negatives included, treats the function as a
                // HomeVpnActionHandler that returns a String.
                return (String) ((HomeVpnActionHandler) this.function).invoke(obj);
        }
    }
}
