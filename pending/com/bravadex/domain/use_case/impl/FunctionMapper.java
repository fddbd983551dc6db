/*
 * Adapts Kotlin Function1 objects into RxJava Function mappers. caseIndex picks both the class the
 * stored function is cast to and the type its result is narrowed to. Index 0 alone uses
 * PridaTix.PurchaseListLambda. Every other index pairs PublisherFunction with a Publisher result
 * or IxneLin_2 with a SingleSource result. The input is passed through untouched, so whatever
 * the wrapped function expects must arrive from upstream.
 */
package com.bravadex.domain.use_case.impl;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

/** Adapts a Kotlin function to an Rx mapper; caseIndex tells which function and result type apply. */
public final class FunctionMapper implements Function {
    /**
     * Raw Function1 whose runtime class must match what apply expects for caseIndex. Nothing
     * checks this at construction.
     */
    public final Function1 function;
    public final int caseIndex;

    public FunctionMapper(int i, Function1 function1) {
        this.caseIndex = i;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // Read once into a local so that every case casts the same reference.
        Function1 function1 = this.function;
        // From index 1 up, an index k is a SingleSource case when k mod 3 equals 2, for example 2,
        // 5 and 26, and a Publisher case otherwise, for example 3 and 4. The default branch keeps
        // the pattern, since 29 gives 2.
        switch (this.caseIndex) {
            case 0:
                // Index 0 is the only one that expects PridaTix.PurchaseListLambda. Pairing it
                // with any other function class throws ClassCastException when apply runs.
                return (org.reactivestreams.Publisher) ((PridaTix.PurchaseListLambda) function1).invoke(obj);
            case 1:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 2:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 3:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 4:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 5:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 6:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 7:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 8:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 9:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 10:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 11:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 12:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 13: {
                StreamUseCase.Companion companion = StreamUseCase.Companion;
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            }
            case 14: {
                StreamUseCase.Companion companion = StreamUseCase.Companion;
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            }
            case 15: {
                StreamUseCase.Companion companion = StreamUseCase.Companion;
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            }
            case 16:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 17:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 18:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 19:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 20:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 21:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 22:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 23:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 24:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 25:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 26:
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
            case 27:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            case 28:
                return (org.reactivestreams.Publisher) ((PublisherFunction) function1).invoke(obj);
            default:
                // Unlisted indices, negatives included, end up here. An out-of-range index does
                // not fail early; it expects a IxneLin_2 that returns a SingleSource.
                return (SingleSource) ((com.ironsource.sdk.controller.IxneLin_2) function1).invoke(obj);
        }
    }
}
