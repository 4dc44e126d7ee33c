/*
 * Declares the chainable setters for configuring a ProblemStateEpoxyModel_. These cover layout,
 * id, span size, view object, a retry callback and four lifecycle listeners. Each setter returns
 * the builder so that calls can be chained.
 */
package com.meldalor.core.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ProblemStateEpoxyModelBuilder {

    ProblemStateEpoxyModelBuilder layout(int layoutRes);

    ProblemStateEpoxyModelBuilder id(long id);

    ProblemStateEpoxyModelBuilder id(long id1, long id2);

    ProblemStateEpoxyModelBuilder id(CharSequence key);

    ProblemStateEpoxyModelBuilder id(CharSequence key, long id);

    ProblemStateEpoxyModelBuilder id(CharSequence key, CharSequence... otherKeys);

    ProblemStateEpoxyModelBuilder id(Number... ids);

    ProblemStateEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    ProblemStateEpoxyModelBuilder viewObject(ProblemStateVO viewObject);

    /**
     * Takes a Kotlin no-argument function that returns Unit. A Java caller must pass a lambda that
     * returns Unit.INSTANCE.
     */
    ProblemStateEpoxyModelBuilder onRetryCallback(Function0<Unit> onRetryCallback);

    /**
     * The listener types name ProblemStateEpoxyModel_ and its Holder, so each callback gets the
     * concrete model and holder without a cast.
     */
    ProblemStateEpoxyModelBuilder onBind(OnModelBoundListener<ProblemStateEpoxyModel_, ProblemStateEpoxyModel.Holder> listener);

    ProblemStateEpoxyModelBuilder onUnbind(OnModelUnboundListener<ProblemStateEpoxyModel_, ProblemStateEpoxyModel.Holder> listener);

    ProblemStateEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<ProblemStateEpoxyModel_, ProblemStateEpoxyModel.Holder> listener);

    ProblemStateEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<ProblemStateEpoxyModel_, ProblemStateEpoxyModel.Holder> listener);

}
