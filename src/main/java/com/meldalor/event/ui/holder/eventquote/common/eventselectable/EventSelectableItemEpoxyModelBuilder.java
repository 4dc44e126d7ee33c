/*
 * Chained builder contract for the Epoxy model of a single selectable item that binds through a
 * Holder: every method returns the builder, so a view object, a click callback that receives an
 * item view object, ids, a layout, a span override and lifecycle listeners can be set in one
 * chain. The listener types are tied to EventSelectableItemEpoxyModel_ and its Holder.
 */
package com.meldalor.event.ui.holder.eventquote.common.eventselectable;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface EventSelectableItemEpoxyModelBuilder {
    EventSelectableItemEpoxyModelBuilder viewObject(EventSelectableItemVO viewObject);

    /**
     * The callback takes the item's view object and returns Unit, so it can be given as a Kotlin
     * lambda.
     */
    EventSelectableItemEpoxyModelBuilder onClickListener(Function1<? super EventSelectableItemVO, Unit> onClickListener);

    EventSelectableItemEpoxyModelBuilder id(long id);

    EventSelectableItemEpoxyModelBuilder id(long id1, long id2);

    EventSelectableItemEpoxyModelBuilder id(CharSequence key);

    EventSelectableItemEpoxyModelBuilder id(CharSequence key, long id);

    /**
     * Builds one id from a first key plus any number of further keys.
     */
    EventSelectableItemEpoxyModelBuilder id(CharSequence key1, CharSequence... key2);

    EventSelectableItemEpoxyModelBuilder id(Number... key);

    /**
     * Takes a layout resource id, unlike the double widget model, which throws on this call.
     */
    EventSelectableItemEpoxyModelBuilder layout(int layoutRes);

    EventSelectableItemEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    EventSelectableItemEpoxyModelBuilder onBind(OnModelBoundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

    EventSelectableItemEpoxyModelBuilder onUnbind(OnModelUnboundListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

    EventSelectableItemEpoxyModelBuilder onVisibilityStateChanged(OnModelVisibilityStateChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);

    EventSelectableItemEpoxyModelBuilder onVisibilityChanged(OnModelVisibilityChangedListener<EventSelectableItemEpoxyModel_, EventSelectableItemEpoxyModel.Holder> listener);
}
