/*
 * Declares the chained setters used to configure an EventTabEpoxyModel_ list model: identity
 * through the id overloads, a layout resource, lifecycle and visibility listeners typed to the
 * model and its Holder, the EventTabItemVO to show, a tab-click callback and span sizing. Every
 * setter returns the builder, so calls can be chained in one expression.
 */
package com.meldalor.event.ui.holder.eventquote;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.meldalor.event.ui.event.EventIncomingUiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A builder interface to generate {@link EpoxyModel EpoxyModels} from {@link EventTabEpoxyModel}.
 */
public interface EventTabEpoxyModelBuilder {

    /**
     * The id overloads give alternative ways to form the model's identity from numbers, character
     * sequences or a mix of both.
     */
    EventTabEpoxyModelBuilder id(long id);

    EventTabEpoxyModelBuilder id(long id1, long id2);

    EventTabEpoxyModelBuilder id(CharSequence id);

    EventTabEpoxyModelBuilder id(CharSequence id1, CharSequence... id2);

    EventTabEpoxyModelBuilder id(CharSequence id1, long id2);

    EventTabEpoxyModelBuilder id(Number... ids);

    EventTabEpoxyModelBuilder layout(int layoutRes);

    /**
     * Listener setters take callbacks that receive the concrete model type together with its
     * Holder.
     */
    EventTabEpoxyModelBuilder onBind(OnModelBoundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder> listener);

    EventTabEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder> listener);

    EventTabEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder> listener);

    EventTabEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventTabEpoxyModel_, EventTabEpoxyModel.Holder> listener);

    EventTabEpoxyModelBuilder viewObject(EventTabItemVO viewObject);

    /**
     * @param onClickListener Обработчик нажатия на таб
     **/
    EventTabEpoxyModelBuilder onClickListener(Function1<? super EventIncomingUiEvent.OnTabSelected, Unit> onClickListener);

    /**
     * This setter lets the caller supply a callback for the span size in place of the model's
     * default.
     */
    EventTabEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
