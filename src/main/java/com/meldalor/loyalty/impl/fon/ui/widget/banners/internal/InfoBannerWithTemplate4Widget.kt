/*
 * Renders a type-4 info banner by inflating a fixed layout into itself, caching its child views,
 * and filling them from a stored InfoBannerTemplateVO.Type4 when afterPropsSet runs. acceptState
 * stores the template, while the setters and acceptSettings store the click and close handlers.
 * The background step picks one of three image modes: no image, a full-width image, or an image
 * scaled to the view height and pinned to the right edge. Unless the template turns it off, it
 * also adds an overlay that goes from a solid block of the background colour into a left-to-right
 * fade. The subtitle is uppercased, and its spacing depends on whether the logo and the regulators
 * logo end up visible.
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
import java.util.Locale

/**
 * Widget, отображающий информационный баннер с шаблоном типа 4
 */
@Suppress("unused")
class InfoBannerWithTemplate4Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type4>(context, attrs, defStyleAttr) {

    /**
     * Each view is resolved once in init from the inflated layout and kept for the widget's
     * lifetime.
     */
    private val rootContainer: View
    private val bannerFullWidthIv: CustomImageView
    private val bannerRightAlignIv: CustomImageView
    private val horizontalGradientContainer: View
    private val horizontalGradientSolidView: View
    private val horizontalGradientView: View
    private val text1Tv: TextView
    private val logoIv: CustomImageView
    private val regulatorsLogoIv: CustomImageView

    init {
        // Passing true attaches the inflated layout to this widget, so the findViewById calls
        // below search its children.
        LayoutInflater.from(context).inflate(R.layout.v_info_banner_with_template_4, this, true)
        rootContainer = findViewById(R.id.root_container)
        bannerFullWidthIv = findViewById(R.id.banner_full_width_iv)
        bannerRightAlignIv = findViewById(R.id.banner_right_align_iv)
        horizontalGradientContainer = findViewById(R.id.horizontal_gradient_container)
        horizontalGradientSolidView = findViewById(R.id.horizontal_gradient_solid_view)
        horizontalGradientView = findViewById(R.id.horizontal_gradient_view)
        text1Tv = findViewById(R.id.text1_tv)
        logoIv = findViewById(R.id.logo_iv)
        regulatorsLogoIv = findViewById(R.id.regulators_logo_iv)
        rootContainer.setAsRoot()
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (campaignCode: String) -> Unit) {
        this.onClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type4) {
        this.template = template
    }

    fun acceptSettings(settings: InfoBannerSettings) {
        // The lambda reads onCloseClickedCallback only when it runs, so setOnCloseClickedListener
        // works whether it is called before or after acceptSettings.
        setIsClosable(settings.isClosable) {
            onCloseClickedCallback.invoke(settings.id)
        }
    }

    fun setOnCloseClickedListener(onCloseClickedCallback: (String) -> Unit) {
        this.onCloseClickedCallback = onCloseClickedCallback
    }

    override fun afterPropsSet() {
        updateBackground(
            backgroundColor = template.colorBackground,
            image = template.image,
            useOnlyBackgroundImage = template.useOnlyBackgroundImage,
            notUseGradient = template.notUseGradient
        )
        // The logo is updated before the subtitle, so the logoIv.visibility check below sees the
        // state this call leaves.
        updateLogo(logoIv, template.logoImage)
        updateTextView(
            text1Tv,
            template.subtitle?.uppercase(Locale.getDefault()),
            template.subtitleColor,
            if (logoIv.visibility != View.VISIBLE) {
                // When no logo is shown, the subtitle gets 12dp as the last argument instead of 0.
                dip(12)
            } else {
                0
            }
        )
        updateClickListener(null, template.clickUrl)
        updateRegulatorsLogo(logo = template.regulatorsLogoUrl)
    }

    /**
     * Applies the background colour, shows or hides the gradient overlay, and chooses how the
     * banner image is displayed.
     */
    private fun updateBackground(
        backgroundColor: Int?,
        image: IImageVO?,
        useOnlyBackgroundImage: Boolean,
        notUseGradient: Boolean
    ) {
        // A null colour becomes transparent, so the root background is always set and never keeps
        // an older colour.
        val color = backgroundColor ?: Color.TRANSPARENT
        rootContainer.setBackgroundColor(color)

        // Градиент показываем, только если цвет фона не прозрачный и градиент не отключён шаблоном
        if ((backgroundColor == null || backgroundColor != Color.TRANSPARENT) && !useOnlyBackgroundImage && !notUseGradient) {
            if (!horizontalGradientContainer.isVisible) {
                horizontalGradientContainer.visibility = View.VISIBLE
            }
            // The solid view and the gradient's starting colour match, so the solid block blends
            // into the fade, which runs from the colour at the left to transparent at the right.
            horizontalGradientSolidView.setBackgroundColor(color)
            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(color, Color.TRANSPARENT)
            )
            horizontalGradientView.background = gradientDrawable
        } else {
            if (!horizontalGradientContainer.isGone) {
                horizontalGradientContainer.visibility = View.GONE
            }
        }

        when {
            // The branch order matters: a null image hides both image views whatever the flags
            // say, and useOnlyBackgroundImage is checked only when an image exists.
            image == null -> {
                if (!bannerFullWidthIv.isGone) {
                    bannerFullWidthIv.visibility = View.GONE
                }

                if (!bannerRightAlignIv.isGone) {
                    bannerRightAlignIv.visibility = View.GONE
                }
            }
            useOnlyBackgroundImage -> {
                if (!bannerFullWidthIv.isVisible) {
                    bannerFullWidthIv.visibility = View.VISIBLE
                }
                ImageManager.into(bannerFullWidthIv, image)

                if (!bannerRightAlignIv.isGone) {
                    bannerRightAlignIv.visibility = View.GONE
                }
                // Replacing the hidden view's drawable with a transparent colour clears the image
                // left from an earlier template.
                bannerRightAlignIv.setImageResource(android.R.color.transparent)
            }
            else -> {
                if (!bannerRightAlignIv.isVisible) {
                    bannerRightAlignIv.visibility = View.VISIBLE
                }
                ImageManager.into(bannerRightAlignIv, image)

                if (!bannerFullWidthIv.isGone) {
                    bannerFullWidthIv.visibility = View.GONE
                }
                // This clears the full-width view for the same reason as in the branch above.
                bannerFullWidthIv.setImageResource(android.R.color.transparent)

                // Привязываем изображение баннера к правой части контейнера
                bannerRightAlignIv.setOnSizeChangedCallback(true) { width, height, drawable ->
                    val intrinsicHeight = drawable.intrinsicHeight
                    // The callback can fire before layout gives the view a size, and a zero
                    // intrinsic height would make the scale below infinite, so these cases are
                    // skipped.
                    if (width == 0 || height == 0 || intrinsicHeight == 0) {
                        return@setOnSizeChangedCallback
                    }

                    // Масштабируем по высоте контейнера
                    val postScaleValue = height.toFloat() / intrinsicHeight.toFloat()
                    // Example: with a 100px-high view and a 200x50 drawable, the scale is 100/50 =
                    // 2 and the scaled width is 400.
                    val drawableWidth = drawable.intrinsicWidth * postScaleValue

                    val matrix = Matrix().apply {
                        setScale(postScaleValue, postScaleValue)

                        // Both branches translate by width minus scaled width. With a 300px view
                        // and a 400px image, the shift is -100, so the image's right edge lands at
                        // 300. When the widths are equal, no shift is applied.
                        val node1 = width.toFloat()
                        val node2 = drawableWidth

                        // Сдвигаем изображение так, чтобы его правый край совпал с правым краем контейнера
                        if (node1 > node2) {
                            val extraSpace = node1 - node2
                            postTranslate(extraSpace, 0F)
                        } else if (node1 < node2) {
                            val extraSpace = -(node2 - node1)
                            postTranslate(extraSpace, 0F)
                        }
                    }

                    bannerRightAlignIv.imageMatrix = matrix
                }
            }
        }
    }

    /**
     * Shows or hides the regulators logo and adjusts the subtitle's bottom margin to match.
     */
    private fun updateRegulatorsLogo(logo: IImageVO?) {
        if (logo == null) {
            if (!regulatorsLogoIv.isGone) {
                regulatorsLogoIv.visibility = View.GONE
            }

            // Without a regulators logo, the subtitle sits 12dp above the bottom. With one, the
            // gap is 8dp.
            text1Tv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(12)
            }
        } else {
            ImageManager.into(regulatorsLogoIv, logo)

            if (!regulatorsLogoIv.isVisible) {
                regulatorsLogoIv.visibility = View.VISIBLE
            }

            text1Tv.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                bottomMargin = dip(8)
            }
        }
    }
}
