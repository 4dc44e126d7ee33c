package com.meldalor.event.impl.ui.holder.eventquote.common

import android.annotation.SuppressLint
import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.common.EventSimpleTableVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.table.EventSimpleTableWidget

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of EventSimpleTableEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface EventSimpleTableEpoxyModelBuilder {
    fun viewObject(viewObject: EventSimpleTableVO): EventSimpleTableEpoxyModelBuilder
    fun onQuoteClickListener(onQuoteClickListener: (quote: Quote) -> Unit): EventSimpleTableEpoxyModelBuilder
    fun id(id: Long): EventSimpleTableEpoxyModelBuilder
    fun id(vararg ids: Number?): EventSimpleTableEpoxyModelBuilder
    fun id(id1: Long, id2: Long): EventSimpleTableEpoxyModelBuilder
    fun id(key: CharSequence?): EventSimpleTableEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventSimpleTableEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): EventSimpleTableEpoxyModelBuilder
    fun layout(layoutRes: Int): EventSimpleTableEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EventSimpleTableEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<EventSimpleTableEpoxyModel_, EventSimpleTableEpoxyModel.Holder>?): EventSimpleTableEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<EventSimpleTableEpoxyModel_, EventSimpleTableEpoxyModel.Holder>?): EventSimpleTableEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventSimpleTableEpoxyModel_, EventSimpleTableEpoxyModel.Holder>?): EventSimpleTableEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventSimpleTableEpoxyModel_, EventSimpleTableEpoxyModel.Holder>?): EventSimpleTableEpoxyModelBuilder
}
