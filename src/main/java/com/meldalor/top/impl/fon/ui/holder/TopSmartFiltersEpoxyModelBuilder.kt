package com.meldalor.top.impl.fon.ui.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyRecyclerView
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.doOnNextBuild
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.commons.ui.widget.itemdecorator.SimpleSpacingItemDecoration
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.data.ScrollMode
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO
import com.meldalor.top.impl.fon.ui.vo.TopSmartFiltersVO

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of TopSmartFiltersEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface TopSmartFiltersEpoxyModelBuilder {
    fun viewObject(viewObject: TopSmartFiltersVO): TopSmartFiltersEpoxyModelBuilder
    fun onSmartFilterClicked(onSmartFilterClicked: (id: Int) -> Unit): TopSmartFiltersEpoxyModelBuilder
    fun id(id: Long): TopSmartFiltersEpoxyModelBuilder
    fun id(vararg ids: Number?): TopSmartFiltersEpoxyModelBuilder
    fun id(id1: Long, id2: Long): TopSmartFiltersEpoxyModelBuilder
    fun id(key: CharSequence?): TopSmartFiltersEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TopSmartFiltersEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): TopSmartFiltersEpoxyModelBuilder
    fun layout(layoutRes: Int): TopSmartFiltersEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): TopSmartFiltersEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TopSmartFiltersEpoxyModel_, TopSmartFiltersEpoxyModel.Holder>?): TopSmartFiltersEpoxyModelBuilder
}
