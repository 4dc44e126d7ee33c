/*
 * Renders the first banner template as an Android view that fills its layout once in init, keeps
 * the callbacks and template it is given, and redraws everything in afterPropsSet. That pass goes
 * from background colour and fade, to one of two image views, then caption, text, button, click
 * handling and the regulators logo. afterPropsSet reads template, so acceptState has to run before
 * it. The close handler reads onCloseClickedCallback only when it fires, so acceptSettings and
 * setOnCloseClickedListener can be called in either order.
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
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings
import com.google.android.material.button.MaterialButton

internal class InfoBannerWithTemplate1Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type1>(context, attrs, defStyleAttr) {

    private val rootContainer: View
    private val bannerFullWidthIv: CustomImageView
    private val bannerRightAlignIv: CustomImageView
    private val horizontalGradientContainer: View
    private val horizontalGradientSolidView: View
    private val horizontalGradientView: View
    private val text1Tv: TextView
    private val text2Tv: TextView
    private val button: MaterialButton
    private val regulatorsLogoIv: CustomImageView

    init {
        // Attaching to this view makes the layout's children its own, which every findViewById
        // below relies on; these lookups must finish before any update method touches the fields.
        LayoutInflater.from(context).inflate(R.layout.v_info_banner_with_template_1, this, true)
        rootContainer = findViewById(R.id.root_container)
        bannerFullWidthIv = findViewById(R.id.banner_full_width_iv)
        bannerRightAlignIv = findViewById(R.id.banner_right_align_iv)
        horizontalGradientContainer = findViewById(R.id.horizontal_gradient_container)
        horizontalGradientSolidView = findViewById(R.id.horizontal_gradient_solid_view)
        horizontalGradientView = findViewById(R.id.horizontal_gradient_view)
        text1Tv = findViewById(R.id.text1_tv)
        text2Tv = findViewById(R.id.text2_tv)
        button = findViewById(R.id.button)
        regulatorsLogoIv = findViewById(R.id.regulators_logo_iv)

        rootContainer.setAsRoot()
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (String) -> Unit) {
        this.onClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type1) {
        this.template = template
    }

    fun acceptSettings(settings: InfoBannerSettings) {
        // The lambda passes settings.id and looks up onCloseClickedCallback at click time, so a
        // listener set after this call is still the one invoked.
        setIsClosable(settings.isClosable) { onCloseClickedCallback.invoke(settings.id) }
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
        updateTextView(text1Tv, template.caption, template.colorText, dip(10))
        updateTextView(text2Tv, template.text, template.colorText, 0)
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
        @ColorInt
        val bgColor = backgroundColor ?: Color.TRANSPARENT
        rootContainer.setBackgroundColor(bgColor)

        // Only an explicit TRANSPARENT hides the fade here; a null colour does not equal
        // TRANSPARENT, so with both flags false the fade stays visible, drawn with the transparent
        // fallback.
        if (backgroundColor == Color.TRANSPARENT || useOnlyBackgroundImage || notUseGradient) {
            horizontalGradientContainer.isVisible = false
        } else {
            horizontalGradientContainer.isVisible = true

            horizontalGradientSolidView.setBackgroundColor(bgColor)
            // The solid view carries the plain colour and this drawable fades it from left to
            // right into transparency, so the background blends into the image on the right.
            horizontalGradientView.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(bgColor, Color.TRANSPARENT)
            )
        }

        // At most one image view is shown: none without an image, the full-width one in image-only
        // mode, otherwise the right-aligned one.
        if (null == image) {
            bannerFullWidthIv.isVisible = false
            bannerRightAlignIv.isVisible = false
        } else if (useOnlyBackgroundImage) {
            bannerFullWidthIv.isVisible = true
            ImageManager.into(bannerFullWidthIv, image)

            bannerRightAlignIv.isVisible = false
            // The hidden view's old picture is replaced with a transparent resource, so a previous
            // image does not stay loaded in the unused view when the banner is rebound.
            bannerRightAlignIv.setImageResource(android.R.color.transparent)
        } else {
            bannerRightAlignIv.isVisible = true
            ImageManager.into(bannerRightAlignIv, image)

            bannerFullWidthIv.isVisible = false
            bannerFullWidthIv.setImageResource(android.R.color.transparent)

            // Используем "ручное" выравнивание правой картинки, чтобы она отображалась полностью
            // по высоте, без повторений или разрезов
            bannerRightAlignIv.setOnSizeChangedCallback(true) { viewWidth, viewHeight, drawable ->
                if (viewWidth != 0 && viewHeight != 0 && drawable.intrinsicHeight != 0) {
                    // The zero checks keep the scale below from dividing by zero.
                    val targetImageView = bannerRightAlignIv

                    val matrix = Matrix()
                    // Мы хотим отображать картинку полностью, по высоте, поэтому
                    // фиксируем коэффициенты как отношение высоты PlaceHolder/ImageView к оригинальной высоте картинки
                    val scale = viewHeight.toFloat() / drawable.intrinsicHeight.toFloat()

                    // "расширяем" картинку до высоты, соответствующей вьюхе
                    val newImageWidth = drawable.intrinsicWidth * scale

                    // устанавливаем визуально отображаемый масштаб
                    matrix.setScale(scale, scale)

                    // выравниваем картинку по правому краю вьюхи
                    if (viewWidth > newImageWidth) {
                        // The translation moves the scaled image flush with the right edge, e.g. a
                        // 100x50 drawable in a 300x100 view scales to 200 wide and shifts right by
                        // 100.
                        matrix.postTranslate(viewWidth - newImageWidth, 0f)
                    } else if (viewWidth < newImageWidth) {
                        // In the 300x100 view with a 200x50 drawable the scaled width is 400, so
                        // the image shifts left by 100 and its left part is cut off while the
                        // right edge stays aligned; equal widths need no shift.
                        matrix.postTranslate(-(newImageWidth - viewWidth), 0f)
                    }

                    targetImageView.imageMatrix = matrix
                }
            }
        }
    }

    /**
     * The button's bottom margin follows the logo's visibility: 12dp when there is no logo and 8dp
     * when the logo is shown below it.
     */
    private fun updateRegulatorsLogo(logo: IImageVO?) {
        if (null == logo) {
            regulatorsLogoIv.isVisible = false

            val lp = button.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = dip(12)
            // Setting the layout params back makes the view lay itself out again with the new
            // margin.
            button.layoutParams = lp
        } else {
            ImageManager.into(regulatorsLogoIv, logo)
            regulatorsLogoIv.isVisible = true

            val lp = button.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = dip(8)
            button.layoutParams = lp
        }
    }
}
