package com.meldalor.core.ui.widget.itemdecorator

import android.content.Context
import com.airbnb.epoxy.EpoxyModel
import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.core.commons.ui.widget.itemdecorator.factory.SimpleFrameDrawableFactory
import com.solrerix.ui.core.common.ext.dip

/**
 * Frames the items of the given Epoxy model classes with a rounded stroke of the screen's
 * background colour, entireFrameThickness dp wide and as round, so they stand apart as cards.
 */
class SimpleFrameDrawableProvider(
    entireFrameThickness: Int,
    context: Context,
    vararg entities: Class<out EpoxyModel<*>>
) : SimpleFrameDrawableFactory(
    context.dip(entireFrameThickness).toFloat(),
    ColorVO.Attribute(R.attr.color_150).get(context),
    context.dip(entireFrameThickness),
    *entities
)
