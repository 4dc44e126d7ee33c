package com.meldalor.event.impl.ui.holder.eventquote.common

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.sportbook.api.quote.domain.Quote
import com.meldalor.event.commons.ui.vo.eventquote.common.FlattenedQuoteVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.widget.quotelist.FlattenedQuoteWidget

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of FlattenedQuoteEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface FlattenedQuoteEpoxyModelBuilder {
    fun viewObject(viewObject: FlattenedQuoteVO): FlattenedQuoteEpoxyModelBuilder
    fun onQuoteClickListener(onQuoteClickListener: (Quote) -> Unit): FlattenedQuoteEpoxyModelBuilder
    fun id(id: Long): FlattenedQuoteEpoxyModelBuilder
    fun id(vararg ids: Number?): FlattenedQuoteEpoxyModelBuilder
    fun id(id1: Long, id2: Long): FlattenedQuoteEpoxyModelBuilder
    fun id(key: CharSequence?): FlattenedQuoteEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): FlattenedQuoteEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): FlattenedQuoteEpoxyModelBuilder
    fun layout(layoutRes: Int): FlattenedQuoteEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): FlattenedQuoteEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<FlattenedQuoteEpoxyModel_, FlattenedQuoteEpoxyModel.Holder>?): FlattenedQuoteEpoxyModelBuilder
}
