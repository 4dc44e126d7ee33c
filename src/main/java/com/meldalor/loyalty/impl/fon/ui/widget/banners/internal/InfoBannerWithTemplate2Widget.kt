/*
 * Renders one promotional banner from a type-2 template: a background color, an optional image
 * shown either full-width or scaled and pinned to the right edge, two text lines, a button and an
 * optional regulators logo. The template comes in through acceptState and the settings through
 * acceptSettings. The overridden afterPropsSet then reads the stored template and pushes each
 * field into the inflated views through helpers in the base class. Click and close callbacks are
 * kept in fields and read only when an event fires, so they can be set in any order.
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
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings
import com.google.android.material.button.MaterialButton
import java.util.Locale

internal class InfoBannerWithTemplate2Widget @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type2>(context, attrs, defStyleAttr) {

    /**
     * The layout must be inflated here, before the findViewById initializers below, because Kotlin
     * runs initializers and init blocks in declaration order.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_info_banner_with_template_2, this, true)
    }

    private val rootContainer: View = findViewById(R.id.root_container)
    private val bannerFullWidthIv: CustomImageView = findViewById(R.id.banner_full_width_iv)
    private val bannerRightAlignIv: CustomImageView = findViewById(R.id.banner_right_align_iv)
    private val horizontalGradientContainer: View = findViewById(R.id.horizontal_gradient_container)
    private val horizontalGradientSolidView: View = findViewById(R.id.horizontal_gradient_solid_view)
    private val horizontalGradientView: View = findViewById(R.id.horizontal_gradient_view)
    private val text1Tv: TextView = findViewById(R.id.text1_tv)
    private val text2Tv: TextView = findViewById(R.id.text2_tv)
    private val button: MaterialButton = findViewById(R.id.button)
    private val regulatorsLogoIv: CustomImageView = findViewById(R.id.regulators_logo_iv)

    init {
        rootContainer.setAsRoot()
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: ((bannerId: String) -> Unit)) {
        this.onClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type2) {
        this.template = template
    }

    fun acceptSettings(settings: InfoBannerSettings) {
        // The lambda reads onCloseClickedCallback when the close action fires, so a listener set
        // after acceptSettings is still the one called.
        setIsClosable(settings.isClosable) {
            onCloseClickedCallback.invoke(settings.id)
        }
    }

    fun setOnCloseClickedListener(onCloseClickedCallback: (bannerId: String) -> Unit) {
        this.onCloseClickedCallback = onCloseClickedCallback
    }

    /**
     * Reads the template stored by acceptState, so acceptState has to run before this.
     */
    override fun afterPropsSet() {
        updateBackground(
                template.colorBackground,
                template.image,
                template.useOnlyBackgroundImage,
                template.notUseGradient
        )
        updateTextView(
                text1Tv,
                template.subtitle.uppercase(Locale.getDefault()),
                template.subtitleColor,
                dip(12)
        )
        updateTextView(
                text2Tv,
                template.caption,
                template.colorText,
                0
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
            @ColorInt backgroundColor: Int?,
            image: IImageVO?,
            useOnlyBackgroundImage: Boolean,
            notUseGradient: Boolean
    ) {
        // A null color falls back to Color.TRANSPARENT for the root, the solid strip and the
        // gradient start.
        val transparentBackgroundColor = backgroundColor ?: Color.TRANSPARENT
        rootContainer.setBackgroundColor(transparentBackgroundColor)

        // The gradient is hidden only for an explicit transparent color or when either flag is
        // set. A null color is not equal to TRANSPARENT, so with both flags false the gradient
        // still shows, fading transparent to transparent.
        if (backgroundColor == Color.TRANSPARENT || useOnlyBackgroundImage || notUseGradient) {
            horizontalGradientContainer.gone()
        } else {
            horizontalGradientContainer.visible()
            horizontalGradientSolidView.setBackgroundColor(transparentBackgroundColor)
            horizontalGradientView.background = GradientDrawable(
                    GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                    transparentBackgroundColor,
                    Color.TRANSPARENT
            )
            )
        }

        if (image != null) {
            if (useOnlyBackgroundImage) {
                bannerFullWidthIv.visible()
                ImageManager.into(bannerFullWidthIv, image)
                bannerRightAlignIv.gone()
                // Replaces any earlier image in the now hidden view with a transparent one.
                bannerRightAlignIv.setImageResource(android.R.color.transparent)
            } else {
                bannerRightAlignIv.visible()
                ImageManager.into(bannerRightAlignIv, image)
                bannerFullWidthIv.gone()
                bannerFullWidthIv.setImageResource(android.R.color.transparent)
                // Scale the image to the view height and align it to the right edge
                bannerRightAlignIv.setOnSizeChangedCallback(true) { width, height, drawable ->
                    if (width != 0 && height != 0 && drawable.intrinsicHeight != 0) {
                        val m = Matrix()
                        // The image is scaled uniformly so that its height fills the view.
                        // translateX is the scaled image width.
                        val scale = height.toFloat() / drawable.intrinsicHeight
                        val translateX = scale * drawable.intrinsicWidth
                        m.setScale(scale, scale)
                        // The scaled image is shifted so that its right edge meets the view's
                        // right edge. For a 100x150 drawable in a view 200 high, scale is 2 and
                        // the scaled width is 300. A 400-wide view shifts it 100 right, and a
                        // 250-wide view shifts it 50 left, cropping the left side.
                        when {
                            width > translateX -> m.postTranslate(width - translateX, 0.toFloat())
                            width < translateX -> m.postTranslate(-(translateX - width), 0.toFloat())
                            else -> {
                            }
                        }
                        bannerRightAlignIv.imageMatrix = m
                    }
                }
            }
        } else {
            // With no image both image views are hidden, and only the background color and the
            // gradient remain.
            bannerFullWidthIv.gone()
            bannerRightAlignIv.gone()
        }
    }

    private fun updateRegulatorsLogo(logo: IImageVO?) {
        if (logo != null) {
            ImageManager.into(regulatorsLogoIv, logo)
            regulatorsLogoIv.visible()
            // A visible logo below the button gets an 8dp bottom margin instead of 12dp. This cast
            // assumes the button's layout params are MarginLayoutParams.
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(8)
            }
        } else {
            regulatorsLogoIv.gone()
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(12)
            }
        }
    }

}
