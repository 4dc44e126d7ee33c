package com.meldalor.event.impl.ui.holder.eventquote.mainquotes

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.core.sportbook.api.quote.domain.QuoteWidgetState
import com.meldalor.core.sportbook.impl.fon.quotes.widget.quotegroup.QuoteWidget
import com.meldalor.event.commons.ui.vo.eventquote.mainquotes.EventFullMainQuoteVO
import com.meldalor.event.impl.R

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of EventFullMainQuoteEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface EventFullMainQuoteEpoxyModelBuilder {
    fun onQuoteClickListener(onQuoteClickListener: (Quote) -> Unit): EventFullMainQuoteEpoxyModelBuilder
    fun viewObject(viewObject: EventFullMainQuoteVO): EventFullMainQuoteEpoxyModelBuilder
    fun id(id: Long): EventFullMainQuoteEpoxyModelBuilder
    fun id(vararg ids: Number?): EventFullMainQuoteEpoxyModelBuilder
    fun id(id1: Long, id2: Long): EventFullMainQuoteEpoxyModelBuilder
    fun id(key: CharSequence?): EventFullMainQuoteEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventFullMainQuoteEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): EventFullMainQuoteEpoxyModelBuilder
    fun layout(layoutRes: Int): EventFullMainQuoteEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EventFullMainQuoteEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventFullMainQuoteEpoxyModel_, EventFullMainQuoteEpoxyModel.Holder>?): EventFullMainQuoteEpoxyModelBuilder
}
