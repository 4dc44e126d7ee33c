/*
 * Loader that shows a logo image with a shimmer, built on BaseStyledLoader with a grey color
 * attribute. acceptState sets the image and, for every app variant but one, tints the logo with
 * the base class's color and applies the base alpha values to the shimmer.
 */
package com.meldalor.core.impl.fon.ui.widget

import android.content.Context
import android.util.AttributeSet
import com.solrerix.ui.core.common.vo.IColorVO
import com.meldalor.core.api.appinfo.AppVariant
import com.meldalor.core.commons.ui.widget.BaseStyledLoader
import com.meldalor.core.impl.fon.R

@Deprecated(
    "Deprecated in favor of com.meldalor.core.uikit.widgets.loader.StyledLoaderWidget",
    ReplaceWith("com.meldalor.core.uikit.widgets.loader.StyledLoaderWidget")
)
class StyledLoader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseStyledLoader(context, attrs, defStyleAttr, IColorVO.Attribute(R.attr.color_grey_500_100)) {

    fun acceptState(appVariant: AppVariant, imageResId: Int = R.drawable.stylized_loader) {
        logoIv.setImageResource(imageResId)

        // For the excluded variant the image keeps its own colors and the shimmer alphas are left
        // untouched here.
        if (appVariant != AppVariant.PARIBET_RU) {
            logoIv.setColorFilter(color)

            with(shimmer) {
                setBaseAlpha(alphaBase)
                setHighlightAlpha(alphaHighlight)
            }
        }
    }
}
