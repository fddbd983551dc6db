/*
 * Turns a Kotlin Function1 into an RxJava Function, so a stored lambda can be passed where Rx
 * expects a mapper. Each apply call forwards the input unchanged to the function and only narrows
 * its result. PublisherFunction and RetryFlowFunction results are cast to a Reactive Streams
 * Publisher, and SingleSourceFunction and IxneLin_2 results are cast to SingleSource. caseIndex
 * is fixed at construction and alone picks the cast pair, so whoever creates the mapper must pair
 * each index with a function of the matching class.
 */
package com.bravadex.domain.use_case.impl;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an Rx mapper; caseIndex tells which function and result type apply. */
public final class ReactiveResultMapper implements Function {
    /**
     * Held as a raw Function1 so one field can carry any of the four function classes, and no
     * check ties it to caseIndex.
     */
    public final Function1 function;
    public final int caseIndex;

    public ReactiveResultMapper(int i, Function1 function1) {
        this.caseIndex = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // PublisherFunction and IxneLin_2 cover indices 0 to 13 and index 15, while
        // RetryFlowFunction and SingleSourceFunction cover 14 and everything from 16 up. For
        // example, index 3 casts to IxneLin_2 and expects a SingleSource, while index 4 casts
        // to PublisherFunction and expects a Publisher.
        switch (this.caseIndex) {
            case 0:
                // A null result passes the cast, and Rx then rejects it, because Rx does not
                // accept null from a mapper and raises a NullPointerException.
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 1:
                // A ClassCastException from either cast is thrown inside apply, so the Rx operator
                // around it reports it downstream as an error.
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 2:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 3:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 4:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 5:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 6:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 7:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 8:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 9:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 10:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 11:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 12:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 13:
                return (org.reactivestreams.Publisher) ((PublisherFunction) this.function).invoke(obj);
            case 14:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 15:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) this.function).invoke(obj);
            case 16:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 17:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 18:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 19:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 20:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 21:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 22:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 23:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 24:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 25:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 26:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            case 27:
                return (SingleSource) ((SingleSourceFunction) this.function).invoke(obj);
            case 28:
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
            default:
                // Index 29 and every unlisted value, negatives included, land here and are treated
                // as a RetryFlowFunction that returns a Publisher.
                return (org.reactivestreams.Publisher) ((RetryFlowFunction) this.function).invoke(obj);
        }
    }
}
