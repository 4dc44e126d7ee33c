/*
 * Defines the chainable configuration calls for a line sub-event list model. Each method returns
 * the builder, so the calls can be chained. The listener types name LineSubEventEpoxyModel_ and
 * its Holder, so callbacks receive that concrete model.
 */
package com.meldalor.line.ui.holder;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface LineSubEventEpoxyModelBuilder {
    /**
     * Each id overload produces the identity that Epoxy uses to match rows across list updates.
     */
    LineSubEventEpoxyModelBuilder id(long id);

    LineSubEventEpoxyModelBuilder id(long j, long j2);

    LineSubEventEpoxyModelBuilder id(CharSequence id);

    LineSubEventEpoxyModelBuilder id(CharSequence charSequence, long j);

    LineSubEventEpoxyModelBuilder id(CharSequence charSequence, CharSequence... charSequenceArr);

    LineSubEventEpoxyModelBuilder id(Number... id);

    LineSubEventEpoxyModelBuilder layout(int p0);

    /**
     * These four lifecycle listeners are attached to the model that is being built.
     */
    LineSubEventEpoxyModelBuilder onBind(OnModelBoundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> onModelBoundListener);

    LineSubEventEpoxyModelBuilder onClickListener(Function1<? super LineSubEventVO, Unit> p0);

    LineSubEventEpoxyModelBuilder onUnbind(OnModelUnboundListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> onModelUnboundListener);

    LineSubEventEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> onModelVisibilityChangedListener);

    LineSubEventEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<LineSubEventEpoxyModel_, LineSubEventEpoxyModel.Holder> onModelVisibilityStateChangedListener);

    LineSubEventEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    /**
     * Sets the data object that the row displays.
     */
    LineSubEventEpoxyModelBuilder viewObject(LineSubEventVO lineSubEventVO);
}
