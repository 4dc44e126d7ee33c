/*
 * Base for banner widgets that draw an InfoBannerTemplateVO subtype. Subclasses hold the template
 * and two callbacks, then call the protected update helpers to fill text, buttons, logo, right
 * image, background and clicks. Each helper that takes optional content sets the view GONE when
 * the content is null or blank. Otherwise it styles the view and makes it VISIBLE, writing
 * visibility only when it would change.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.view.updateLayoutParams
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider
import com.google.android.material.button.MaterialButton

abstract class InfoBannerWithTemplateBaseWidget<S : InfoBannerTemplateVO> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseBannerWidget(context, attrs, defStyleAttr) {

    /**
     * Lateinit: it must be assigned before a click reaches a listener set by updateClickListener,
     * or reading it throws UninitializedPropertyAccessException.
     */
    protected lateinit var onClickedCallback: (url: String) -> Unit

    protected lateinit var onCloseClickedCallback: (bannerId: String) -> Unit

    protected lateinit var template: S

    /**
     * Clips the receiver to the outline that BannerOutlineProvider supplies, so its content and
     * background are cut to that outline.
     */
    protected fun View.setAsRoot() {
        outlineProvider = BannerOutlineProvider()
        clipToOutline = true
    }

    /**
     * A null marginTop keeps the current top margin. A non-null one requires the view's layout
     * params to be MarginLayoutParams.
     */
    protected fun updateTextView(textView: TextView, text: String?, textColor: Int, marginTop: Int?) {
        if (text.isNullOrBlank()) {
            if (!textView.isGone) {
                textView.visibility = View.GONE
            }
        } else {
            textView.setTextColor(textColor)
            textView.setHtmlText(text)
            textView.includeFontPadding = false

            if (marginTop != null) {
                textView.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    topMargin = marginTop
                }
            }

            if (!textView.isVisible) {
                textView.visibility = View.VISIBLE
            }
        }
    }

    protected fun updateButton(
        button: MaterialButton,
        shouldHideButton: Boolean,
        buttonText: String?,
        @ColorInt color: Int?,
        @ColorInt backgroundColor: Int?,
        @ColorInt borderColor: Int?
    ) {
        // shouldHideButton forces the button hidden even when buttonText is non-blank.
        val text = if (shouldHideButton) null else buttonText
        if (text.isNullOrBlank()) {
            if (!button.isGone) {
                button.visibility = View.GONE
            }
        } else {
            button.text = buttonText
            // When a colour is null, the text and stroke fall back to theme attributes and the
            // background to transparent.
            button.setTextColor(color ?: IColorVO.Attribute(R.attr.color_white_100).get(context))
            button.setBackgroundColor(backgroundColor ?: Color.TRANSPARENT)
            button.strokeColor = ColorStateList.valueOf(borderColor ?: IColorVO.Attribute(R.attr.color_white_60).get(context))
            if (!button.isVisible) {
                button.visibility = View.VISIBLE
            }
        }
    }

    protected fun updateLogo(logoIv: CustomImageView, logoImage: IImageVO?) {
        if (logoImage == null) {
            if (!logoIv.isGone) {
                logoIv.visibility = View.GONE
            }
        } else {
            // The zero checks guard the division below. For example, a 48 px tall view with a 24
            // px tall drawable gives scale 2, so the width doubles as well.
            logoIv.setOnSizeChangedCallback(true) { widthPx, heightPx, drawable ->
                if (
                    widthPx == 0
                    || heightPx == 0
                    || drawable.intrinsicHeight == 0
                ) return@setOnSizeChangedCallback
                // Scale the drawable to fit the view height
                val matrix = Matrix()
                val scale = heightPx.toFloat() / drawable.intrinsicHeight.toFloat()
                matrix.setScale(scale, scale)
                logoIv.imageMatrix = matrix
            }
            // The size callback is registered before the image is requested, so the scaling is in
            // place when the drawable is set.
            ImageManager.into(logoIv, logoImage)
            if (!logoIv.isVisible) {
                logoIv.visibility = View.VISIBLE
            }
        }
    }

    protected fun updateBackground(rootContainer: View, @ColorInt backgroundColor: Int?) {
        rootContainer.setBackgroundColor(backgroundColor ?: Color.TRANSPARENT)
    }

    protected fun updateGradient(
        view: View,
        @ColorInt colorFrom: Int?,
        @ColorInt colorTo: Int? = Color.TRANSPARENT
    ) {
        view.background = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            intArrayOf(colorFrom ?: Color.TRANSPARENT, colorTo ?: Color.TRANSPARENT),
        )
    }

    protected fun updateRightImage(imageView: CustomImageView, image: IImageVO?) {
        if (image == null) {
            if (!imageView.isGone) {
                imageView.visibility = View.GONE
            }
        } else {
            imageView.setOnSizeChangedCallback(true) { widthPx, heightPx, drawable ->
                if (
                    widthPx == 0
                    || heightPx == 0
                    || drawable.intrinsicHeight == 0
                ) return@setOnSizeChangedCallback
                val matrix = Matrix()
                val scale = heightPx.toFloat() / drawable.intrinsicHeight.toFloat()
                // Scaled width is needed to right-align: for heightPx 100 and an 80×50 intrinsic
                // (h×w) drawable, scale is 1.25 and the width is 62.5.
                val drawableScaledWidth = scale * drawable.intrinsicWidth.toFloat()
                matrix.setScale(scale, scale)

                // Align the scaled drawable to the right edge of the view
                when {
                    // For a 300 px wide view and a 62.5 px scaled width, the image shifts right by
                    // 237.5 so the right edges meet. When the widths are equal, neither branch
                    // runs and no shift is applied.
                    widthPx.toFloat() > drawableScaledWidth -> {
                        matrix.postTranslate(widthPx.toFloat() - drawableScaledWidth, 0f)
                    }
                    widthPx.toFloat() < drawableScaledWidth -> {
                        // A wider scaled image shifts left by the excess, so the right edge stays
                        // aligned and the left part is cropped.
                        matrix.postTranslate(-(drawableScaledWidth - widthPx.toFloat()), 0f)
                    }
                }

                imageView.imageMatrix = matrix
            }
            ImageManager.into(imageView, image)
            if (!imageView.isVisible) {
                imageView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Both the whole widget and the optional button open the same URL. A blank or null URL removes
     * both listeners.
     */
    protected fun updateClickListener(button: MaterialButton?, clickUrl: String?) {
        if (clickUrl.isNullOrBlank()) {
            setOnClickListener(null)
            button?.setOnClickListener(null)
        } else {
            setOnClickListener { onClickedCallback.invoke(clickUrl) }
            button?.setOnClickListener { onClickedCallback.invoke(clickUrl) }
        }
    }

    /**
     * Abstract hook that each subclass implements.
     */
    abstract fun afterPropsSet()
}
