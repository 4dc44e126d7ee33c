package com.meldalor.top.impl.fon.ui.holder

import android.graphics.Outline
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.windowManager
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.core.uikit.widgets.windowedimageview.WindowedImageView
import com.meldalor.top.impl.fon.R
import com.meldalor.top.impl.fon.ui.vo.TopSmartFilterVO

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of TopSmartFilterEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface TopSmartFilterEpoxyModelBuilder {
    fun viewObject(viewObject: TopSmartFilterVO): TopSmartFilterEpoxyModelBuilder
    fun onSmartFilterClicked(onSmartFilterClicked: (id: Int) -> Unit): TopSmartFilterEpoxyModelBuilder
    fun id(id: Long): TopSmartFilterEpoxyModelBuilder
    fun id(vararg ids: Number?): TopSmartFilterEpoxyModelBuilder
    fun id(id1: Long, id2: Long): TopSmartFilterEpoxyModelBuilder
    fun id(key: CharSequence?): TopSmartFilterEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): TopSmartFilterEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): TopSmartFilterEpoxyModelBuilder
    fun layout(layoutRes: Int): TopSmartFilterEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): TopSmartFilterEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<TopSmartFilterEpoxyModel_, TopSmartFilterEpoxyModel.Holder>?): TopSmartFilterEpoxyModelBuilder
}
