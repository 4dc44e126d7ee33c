/*
 * Fills a type-3 info banner from its template: a caption, an optional button, an optional
 * regulators logo, and a background made from a colour, an optional image and an optional
 * left-to-right fade. The template comes in through acceptState, closability through
 * acceptSettings and callbacks through the setters. afterPropsSet then applies the template to the
 * views in a fixed order: background, caption, button, button click, logo. The layout is inflated
 * before the views are looked up, because Kotlin runs init blocks and property initializers top to
 * bottom.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings
import com.google.android.material.button.MaterialButton

internal class InfoBannerWithTemplate3Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type3>(context, attrs, defStyleAttr) {

    /**
     * This block must stay above the findViewById fields below; moved after them, the lookups
     * would run before the layout exists.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_info_banner_with_template_3, this, true)
    }

    private val rootContainer: View = findViewById(R.id.root_container)
    private val bannerFullWidthIv: CustomImageView = findViewById(R.id.banner_full_width_iv)
    private val bannerRightAlignIv: CustomImageView = findViewById(R.id.banner_right_align_iv)

    private val horizontalGradientContainer: View = findViewById(R.id.horizontal_gradient_container)
    private val horizontalGradientSolidView: View = findViewById(R.id.horizontal_gradient_solid_view)
    private val horizontalGradientView: View = findViewById(R.id.horizontal_gradient_view)
    private val text1Tv: TextView = findViewById(R.id.text1_tv)
    private val button: MaterialButton = findViewById(R.id.button)
    private val regulatorsLogoIv: CustomImageView = findViewById(R.id.regulators_logo_iv)

    init {
        rootContainer.setAsRoot()
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (String) -> Unit) {
        this.onClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type3) {
        this.template = template
    }

    fun acceptSettings(settings: InfoBannerSettings) {
        // The lambda reads onCloseClickedCallback only when the close action fires, so
        // setOnCloseClickedListener may be called before or after this method.
        setIsClosable(settings.isClosable) { onCloseClickedCallback(settings.id) }
    }

    fun setOnCloseClickedListener(onCloseClickedCallback: (String) -> Unit) {
        this.onCloseClickedCallback = onCloseClickedCallback
    }

    override fun afterPropsSet() {
        updateBackground(
            template.colorBackground,
            template.image,
            template.useOnlyBackgroundImage,
            template.notUseGradient
        )
        updateTextView(
            text1Tv,
            template.caption,
            template.colorText,
            dip(10)
        )
        updateButton(
            button,
            template.isButtonHidden,
            template.buttonText,
            template.buttonTextColor,
            template.buttonBackgroundColor,
            template.buttonBorderColor
        )
        updateClickListener(button, template.clickUrl)
        updateRegulatorsLogo(template.regulatorsLogoUrl)
    }

    private fun updateBackground(
        backgroundColor: Int?,
        image: IImageVO?,
        useOnlyBackgroundImage: Boolean,
        notUseGradient: Boolean
    ) {
        // A null colour paints the root transparent.
        val bgColor = backgroundColor ?: Color.TRANSPARENT

        rootContainer.setBackgroundColor(bgColor)

        // set gradient
        if (backgroundColor == Color.TRANSPARENT || useOnlyBackgroundImage || notUseGradient) {
            horizontalGradientContainer.isGone = true
        } else {
            // The solid view and the fade both use the banner colour, so the colour blends into
            // the image area. The fade runs from bgColor on the left to transparent on the right.
            horizontalGradientContainer.isVisible = true
            horizontalGradientSolidView.setBackgroundColor(bgColor)
            horizontalGradientView.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(bgColor, Color.TRANSPARENT))
        }

        // set image
        if (image == null) {
            bannerFullWidthIv.isGone = true
            bannerRightAlignIv.isGone = true
        } else {
            // Only one of the two image views shows at a time. The unused one is hidden and
            // cleared to transparent so an earlier image does not stay behind it.
            if (useOnlyBackgroundImage) {
                bannerFullWidthIv.isVisible = true
                ImageManager.into(bannerFullWidthIv, image)
                bannerRightAlignIv.isGone = true
                bannerRightAlignIv.setImageResource(android.R.color.transparent)
            } else {
                bannerRightAlignIv.isVisible = true
                ImageManager.into(bannerRightAlignIv, image)
                bannerFullWidthIv.isGone = true
                bannerFullWidthIv.setImageResource(android.R.color.transparent)

                // scale the image to the view height and align it to the right edge
                bannerRightAlignIv.setOnSizeChangedCallback(true) { w, h, drawable ->
                    if (w == 0 || h == 0 || drawable.intrinsicHeight == 0) return@setOnSizeChangedCallback

                    // The scale fits the image height to the view height, then shifts the image so
                    // its right edge meets the view's right edge. Example: a 300x100 view and a
                    // 200x50 drawable give sc = 2 and scaledWidth = 400, so the image shifts by
                    // -100 and its left 100 px are cropped. A 100x100 drawable in the same view
                    // gives sc = 1 and shifts right by 200.
                    bannerRightAlignIv.imageMatrix = Matrix().apply {
                        val sc = h.toFloat() / drawable.intrinsicHeight
                        val scaledWidth = drawable.intrinsicWidth * sc

                        setScale(sc, sc)

                        when {
                            w > scaledWidth -> postTranslate(w - scaledWidth, 0f)
                            w < scaledWidth -> postTranslate(-(scaledWidth - w), 0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * The button's bottom margin depends on the logo: 8 dp when a logo sits below the button, 12
     * dp when there is none. The margin is set even when the button is hidden.
     */
    private fun updateRegulatorsLogo(logo: IImageVO?) {
        if (logo == null) {
            regulatorsLogoIv.isGone = true
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(12)
            }
        } else {
            ImageManager.into(regulatorsLogoIv, logo)
            regulatorsLogoIv.isVisible = true
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(8)
            }
        }
    }

}
