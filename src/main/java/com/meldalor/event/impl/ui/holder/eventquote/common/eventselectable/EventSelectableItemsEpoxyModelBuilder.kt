package com.meldalor.event.impl.ui.holder.eventquote.common.eventselectable

import android.view.Gravity
import androidx.core.widget.TextViewCompat
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.setText
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.event.commons.ui.vo.eventquote.common.eventselectable.EventSelectableItemsVO
import com.meldalor.event.impl.R
import com.meldalor.event.impl.ui.event.EventIncomingUiEvent
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.textview.MaterialTextView

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of EventSelectableItemsEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface EventSelectableItemsEpoxyModelBuilder {
    fun viewObject(viewObject: EventSelectableItemsVO): EventSelectableItemsEpoxyModelBuilder
    fun uiEventCallback(uiEventCallback: (EventIncomingUiEvent) -> Unit): EventSelectableItemsEpoxyModelBuilder
    fun id(id: Long): EventSelectableItemsEpoxyModelBuilder
    fun id(vararg ids: Number?): EventSelectableItemsEpoxyModelBuilder
    fun id(id1: Long, id2: Long): EventSelectableItemsEpoxyModelBuilder
    fun id(key: CharSequence?): EventSelectableItemsEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EventSelectableItemsEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): EventSelectableItemsEpoxyModelBuilder
    fun layout(layoutRes: Int): EventSelectableItemsEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): EventSelectableItemsEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<EventSelectableItemsEpoxyModel_, EventSelectableItemsEpoxyModel.Holder>?): EventSelectableItemsEpoxyModelBuilder
}
