package com.meldalor.line.impl.fon.ui.holder

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.airbnb.epoxy.EpoxyModelWithHolder
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.commons.ui.holder.base.KotlinEpoxyHolder
import com.meldalor.line.impl.fon.R
import com.meldalor.line.impl.fon.ui.vo.LineCollapseButtonVO

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelBoundListener
import com.airbnb.epoxy.OnModelUnboundListener
import com.airbnb.epoxy.OnModelVisibilityChangedListener
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener

/** Builder side of LineCollapseButtonEpoxyModel_ (as Epoxy makes it): the setters its model offers. */
interface LineCollapseButtonEpoxyModelBuilder {
    fun viewObject(viewObject: LineCollapseButtonVO): LineCollapseButtonEpoxyModelBuilder
    fun onClickListener(onClickListener: ((tournamentId: Int, eventId: Int, isChecked: Boolean) -> Unit)): LineCollapseButtonEpoxyModelBuilder
    fun id(id: Long): LineCollapseButtonEpoxyModelBuilder
    fun id(vararg ids: Number?): LineCollapseButtonEpoxyModelBuilder
    fun id(id1: Long, id2: Long): LineCollapseButtonEpoxyModelBuilder
    fun id(key: CharSequence?): LineCollapseButtonEpoxyModelBuilder
    fun id(key: CharSequence?, vararg otherKeys: CharSequence?): LineCollapseButtonEpoxyModelBuilder
    fun id(key: CharSequence?, id: Long): LineCollapseButtonEpoxyModelBuilder
    fun layout(layoutRes: Int): LineCollapseButtonEpoxyModelBuilder
    fun spanSizeOverride(spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?): LineCollapseButtonEpoxyModelBuilder
    fun onBind(listener: OnModelBoundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModelBuilder
    fun onUnbind(listener: OnModelUnboundListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModelBuilder
    fun onVisibilityStateChanged(listener: OnModelVisibilityStateChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModelBuilder
    fun onVisibilityChanged(listener: OnModelVisibilityChangedListener<LineCollapseButtonEpoxyModel_, LineCollapseButtonEpoxyModel.Holder>?): LineCollapseButtonEpoxyModelBuilder
}
