package com.meldalor.event.impl.ui.holder.eventquote

import com.airbnb.epoxy.EpoxyModelWithHolder
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.EventTableHeaderVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.meldalor.event.impl.ui.widget.quotelist.EventCatalogTableHeaderWidget

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of EventTableHeaderEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface EventTableHeaderEpoxyModelBuilder {
    fun viewObject(viewObject: EventTableHeaderVO): EventTableHeaderEpoxyModelBuilder
    fun uiEventListener(uiEventListener: (EventIncomingUiEvent) -> Unit): EventTableHeaderEpoxyModelBuilder
    fun id(id: Long): EventTableHeaderEpoxyModelBuilder
    fun id(vararg ids: Number?): EventTableHeaderEpoxyModelBuilder
    fun id(id1: Long, id2: Long): EventTableHeaderEpoxyModelBuilder
    fun id(key: CharSequence?): EventTableHeaderEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventTableHeaderEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): EventTableHeaderEpoxyModelBuilder
    fun layout(layoutRes: Int): EventTableHeaderEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EventTableHeaderEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventTableHeaderEpoxyModel_, EventTableHeaderEpoxyModel.Holder>?): EventTableHeaderEpoxyModelBuilder
}
