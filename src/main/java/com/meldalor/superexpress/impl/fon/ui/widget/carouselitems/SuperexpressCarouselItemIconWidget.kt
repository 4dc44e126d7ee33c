/*
 * Shows one icon carousel item as an Epoxy model view. Epoxy calls setViewObject and
 * setOnItemClickListener, then afterPropsSet, which loads the icon, tints it by availability and
 * picks the background from selection and availability. The click handler reads viewObject when
 * the click happens, so it acts on the most recently bound state. An unavailable item swallows
 * clicks.
 */
package com.meldalor.superexpress.impl.fon.ui.widget.carouselitems

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.airbnb.epoxy.AfterPropsSet
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.coupon.commons.ui.helper.BackgroundCreator
import com.meldalor.superexpress.api.domain.usecase.models.SuperexpressCarouselItemPayload
import com.meldalor.superexpress.impl.R

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT, saveViewState = true) class SuperexpressCarouselItemIconWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Lateinit, so setViewObject must run before afterPropsSet or a click reads it; reading it any
     * earlier throws.
     */
    private lateinit var viewObject: SuperexpressCarouselItemIconVO

    private val iconIv: ImageView

    init {
        inflate(context, R.layout.v_superexpress_bet_carousel_item_icon, this)
        iconIv = findViewById(R.id.icon_iv)
    }

    @ModelProp fun setViewObject(viewObject: SuperexpressCarouselItemIconVO) {
        this.viewObject = viewObject
    }

    @AfterPropsSet fun afterPropsSet() {
        ImageManager.into(iconIv, viewObject.icon)

        // Available icons take the color_grey_900_100 attribute and unavailable ones
        // color_grey_900_40.
        iconIv.setColorFilter(
            if (viewObject.isAvailable) IColorVO.Attribute(R.attr.color_grey_900_100)
            else IColorVO.Attribute(R.attr.color_grey_900_40)
        )

        updateBackground(viewObject.isSelected, viewObject.isAvailable)
    }

    @CallbackProp fun setOnItemClickListener(listener: ((payload: SuperexpressCarouselItemPayload) -> Unit)?) {
        // A null listener clears the previous click handler.
        if (listener == null) {
            setOnClickListener(null)
            return
        }

        setOnClickListener {
            // Availability is checked at click time, so an unavailable item still takes clicks but
            // never forwards its payload.
            if (viewObject.isAvailable) {
                listener(viewObject.payload)
            }
        }
    }

    private fun updateBackground(isSelected: Boolean, isAvailable: Boolean) {
        // Only an available, selected item gets the color_grey_700_10 fill with the
        // color_grey_500_80 stroke. Every other case gets the color_white_100 fill with the
        // color_grey_500_40 stroke, and that includes an item that is selected but unavailable.
        if (isAvailable) {
            if (isSelected) {
                background = BackgroundCreator.createBackground(
                    context = context,
                    fillColor = IColorVO.Attribute(attributeResId = R.attr.color_grey_700_10),
                    strokeColor = IColorVO.Attribute(attributeResId = R.attr.color_grey_500_80)
                )
            } else {
                background = BackgroundCreator.createBackground(
                    context = context,
                    fillColor = IColorVO.Attribute(attributeResId = R.attr.color_white_100),
                    strokeColor = IColorVO.Attribute(attributeResId = R.attr.color_grey_500_40)
                )
            }
        } else {
            background = BackgroundCreator.createBackground(
                context = context,
                fillColor = IColorVO.Attribute(attributeResId = R.attr.color_white_100),
                strokeColor = IColorVO.Attribute(attributeResId = R.attr.color_grey_500_40)
            )
        }
    }
}
