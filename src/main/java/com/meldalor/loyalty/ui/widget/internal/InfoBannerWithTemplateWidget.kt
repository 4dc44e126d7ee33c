/*
 * Renders one of four banner template variants into a fixed set of views: a background color with
 * an optional left-to-right fade, a full-width or right-aligned image, up to two text lines, a
 * button and an optional logo. The public acceptState picks the private overload for the template
 * subtype. Each overload then runs the shared updaters for background, text, button and clicks.
 * The layout is inflated before any view lookup, and setOnBannerClickedCallback must be called
 * before the first click, since both click handlers call that lateinit callback.
 */
package com.meldalor.loyalty.ui.widget.internal

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.graphics.ColorUtils
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.widget.TextViewCompat
import com.meldalor.R
import com.meldalor.android.extension.ui.dip
import com.meldalor.android.extension.ui.setHtmlText
import com.meldalor.core.extension.ensureExhaustive
import com.meldalor.core.ui.image.ImageManager
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.widget.CustomImageView
import com.meldalor.loyalty.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.ui.vo.InfoEntityVO
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider
import com.google.android.material.button.MaterialButton
import java.util.Locale

class InfoBannerWithTemplateWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : BaseBannerWidget(context, attrs, defStyleAttr) {

    /**
     * Kotlin runs init blocks and property initializers in source order, so this inflate must stay
     * above the findViewById properties below, or they would find no views.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.v_info_banner_with_template, this, true)
    }

    private val rootContainer: View = findViewById(R.id.root_container)
    private val bannerFullWidthIv: CustomImageView = findViewById(R.id.banner_full_width_iv)
    private val bannerRightAlignIv: CustomImageView = findViewById(R.id.banner_right_align_iv)
    private val solidBackgroundView: View = findViewById(R.id.solid_background_view)
    private val gradientBackgroundView: View = findViewById(R.id.gradient_background_view)
    private val text1Tv: TextView = findViewById(R.id.text1_tv)
    private val text2Tv: TextView = findViewById(R.id.text2_tv)
    private val button: MaterialButton = findViewById(R.id.button)
    private val logoIv: CustomImageView = findViewById(R.id.logo_iv)

    /**
     * Reading this before setOnBannerClickedCallback runs throws
     * UninitializedPropertyAccessException, which happens if the banner or its button is tapped
     * before a callback is set.
     */
    private lateinit var onBannerClickedCallback: (url: String) -> Unit

    init {
        // Clipping to the outline makes the images and background views drawn inside the container
        // follow the shape the provider supplies.
        rootContainer.outlineProvider = BannerOutlineProvider()
        rootContainer.clipToOutline = true
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (url: String) -> Unit) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    /**
     * Each branch goes to the private overload of the same name, so a new template subtype needs
     * both a branch here and its own overload.
     */
    fun acceptState(entity: InfoEntityVO.WithTemplate) {
        when (val template = entity.template) {
            is InfoBannerTemplateVO.Type1 -> acceptState(template)
            is InfoBannerTemplateVO.Type2 -> acceptState(template)
            is InfoBannerTemplateVO.Type3 -> acceptState(template)
            is InfoBannerTemplateVO.Type4 -> acceptState(template)
        }.ensureExhaustive()
    }

    /**
     * Layout: a bold 16sp caption on top with a 10dp margin, then a regular 12sp body text, with
     * the logo hidden.
     */
    private fun acceptState(template: InfoBannerTemplateVO.Type1) {
        updateBackground(
            template.colorBackground,
            template.image,
            template.useOnlyBackgroundImage,
            template.notUseGradient,
        )
        logoIv.isGone = true
        updateTextView(
            text1Tv,
            template.caption,
            R.style.Widget_Meldalor_Text_Bold,
            16,
            template.colorText,
            marginTop = dip(10),
        )
        updateTextView(
            text2Tv,
            template.text,
            R.style.Widget_Meldalor_Text_Regular,
            12,
            template.colorText,
            marginTop = 0,
        )
        updateButton(template.isButtonHidden, template.buttonText, template.colorText)
        updateClickListener(template.clickUrl)
    }

    /**
     * Reverses Type1's order: a small uppercased subtitle sits on top with a 12dp margin and the
     * bold caption sits below it.
     */
    private fun acceptState(template: InfoBannerTemplateVO.Type2) {
        updateBackground(
            template.colorBackground,
            template.image,
            template.useOnlyBackgroundImage,
            template.notUseGradient,
        )
        logoIv.isGone = true
        updateTextView(
            text1Tv,
            template.subtitle.uppercase(Locale.getDefault()),
            R.style.Widget_Meldalor_Text_Regular,
            12,
            template.colorText,
            marginTop = dip(12),
        )
        updateTextView(
            text2Tv,
            template.caption,
            R.style.Widget_Meldalor_Text_Bold,
            16,
            template.colorText,
            marginTop = 0,
        )
        updateButton(template.isButtonHidden, template.buttonText, template.colorText)
        updateClickListener(template.clickUrl)
    }

    private fun acceptState(template: InfoBannerTemplateVO.Type3) {
        updateBackground(
            template.colorBackground,
            template.image,
            template.useOnlyBackgroundImage,
            template.notUseGradient,
        )
        logoIv.isGone = true
        updateTextView(
            text1Tv,
            template.caption,
            R.style.Widget_Meldalor_Text_Bold,
            16,
            template.colorText,
            marginTop = dip(10),
        )
        // Only one text line is used, so the second line is hidden even if it was shown by an
        // earlier state.
        text2Tv.isGone = true
        updateButton(
            shouldHideButton = template.isButtonHidden,
            buttonText = template.buttonText,
            color = template.colorText,
        )
        updateClickListener(template.clickUrl)
    }

    private fun acceptState(template: InfoBannerTemplateVO.Type4) {
        // A null color becomes 0, and updateBackground treats 0 as having no solid or gradient
        // overlay.
        updateBackground(
            template.colorBackground ?: 0,
            template.image,
            template.useOnlyBackgroundImage,
            template.notUseGradient,
        )
        // This must run before the subtitle update, because that call's top margin reads
        // logoIv.isVisible, which updateLogo sets.
        updateLogo(logoImage = template.logoImage)
        updateTextView(
            text1Tv,
            template.subtitle?.uppercase(Locale.getDefault()),
            R.style.Widget_Meldalor_Text_Regular,
            12,
            template.colorText,
            marginTop = if (logoIv.isVisible) 0 else dip(12),
        )
        text2Tv.isGone = true
        button.isGone = true
        updateClickListener(template.clickUrl)
    }

    private fun updateBackground(
        backgroundColor: Int,
        image: ImageVO?,
        useOnlyBackgroundImage: Boolean,
        notUseGradient: Boolean,
    ) {
        rootContainer.setBackgroundColor(backgroundColor)

        // The overlays are filled only when a nonzero color is given and neither flag is set;
        // otherwise both are cleared to transparent so no color from a previous state remains.
        if (backgroundColor == 0 || useOnlyBackgroundImage || notUseGradient) {
            solidBackgroundView.setBackgroundColor(0)
            gradientBackgroundView.setBackgroundColor(0)
        } else {
            solidBackgroundView.setBackgroundColor(backgroundColor)
            // The fade starts at the full background color on the left and ends transparent on the
            // right, so the color blends into the image behind it.
            gradientBackgroundView.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT,
                intArrayOf(backgroundColor, Color.TRANSPARENT),
            )
        }

        when {
            image == null -> {
                bannerFullWidthIv.isGone = true
                bannerRightAlignIv.isGone = true
            }
            useOnlyBackgroundImage -> {
                bannerFullWidthIv.isVisible = true
                ImageManager.into(bannerFullWidthIv, image)
                bannerRightAlignIv.isGone = true
                // The hidden view's image is cleared so that it does not keep an image bound by an
                // earlier state.
                bannerRightAlignIv.setImageResource(android.R.color.transparent)
            }
            else -> {
                bannerRightAlignIv.isVisible = true
                ImageManager.into(bannerRightAlignIv, image)
                bannerFullWidthIv.isGone = true
                bannerFullWidthIv.setImageResource(android.R.color.transparent)

                // Scale the image to the view height and align its right edge with the view's right edge
                bannerRightAlignIv.setOnSizeChangedCallback(true) { w, h, drawable ->
                    if (w == 0 || h == 0 || drawable.intrinsicHeight == 0) return@setOnSizeChangedCallback

                    // Width and height of zero, or a drawable with no height, are skipped above,
                    // which keeps the division below from being by zero.
                    bannerRightAlignIv.imageMatrix = Matrix().also { matrix ->
                        val scale = h / drawable.intrinsicHeight.toFloat()

                        // Example: a 300x100 view and a 400x200 drawable give scale 0.5, a scaled
                        // width of 200 and a value of -100, so the image shifts right by 100; an
                        // 800x200 drawable gives 100, so it shifts left by 100 and its left part
                        // is cut off.
                        val cropRemoveWidth = (drawable.intrinsicWidth * scale) - w

                        matrix.setScale(scale, scale)
                        when {
                            cropRemoveWidth < 0f -> matrix.postTranslate(-cropRemoveWidth, 0f)
                            cropRemoveWidth > 0f -> matrix.postTranslate(-cropRemoveWidth, 0f)
                        }
                    }
                }
            }
        }
    }

    private fun updateLogo(logoImage: ImageVO?) {
        if (logoImage == null) {
            logoIv.isGone = true
        } else {
            // The logo is scaled to the view's height with no translation, so it stays anchored at
            // the top-left and keeps its aspect ratio.
            logoIv.setOnSizeChangedCallback(true) { w, h, drawable ->
                if (w == 0 || h == 0 || drawable.intrinsicHeight == 0) return@setOnSizeChangedCallback

                logoIv.imageMatrix = Matrix().also { matrix ->
                    val scale = h / drawable.intrinsicHeight.toFloat()
                    matrix.setScale(scale, scale)
                }
            }
            ImageManager.into(logoIv, logoImage)
            logoIv.isVisible = true
        }
    }

    private fun updateTextView(
        textView: TextView,
        text: String?,
        @StyleRes style: Int,
        textSize: Int,
        textColor: Int,
        marginTop: Int,
    ) {
        // Null, empty or whitespace-only text hides the view and leaves its style and margin
        // untouched.
        if (text.isNullOrBlank()) {
            textView.isGone = true
        } else {
            // The appearance is applied first so that the explicit size and color set next
            // override whatever the style sets.
            TextViewCompat.setTextAppearance(textView, style)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
            textView.setTextColor(textColor)
            textView.setHtmlText(text)
            textView.includeFontPadding = false
            // This requires the parent to give MarginLayoutParams; it replaces any top margin from
            // the layout or from a previous state.
            textView.updateLayoutParams<MarginLayoutParams> { topMargin = marginTop }
            textView.isVisible = true
        }
    }

    private fun updateButton(shouldHideButton: Boolean, buttonText: String?, color: Int) {
        if (shouldHideButton || buttonText.isNullOrBlank()) {
            button.isGone = true
        } else {
            button.text = buttonText
            button.setTextColor(color)
            // The outline uses the text color at alpha 153 of 255, so 0xFFFFFFFF becomes
            // 0x99FFFFFF.
            button.strokeColor = ColorStateList.valueOf(ColorUtils.setAlphaComponent(color, 153))
            button.isVisible = true
        }
    }

    /**
     * With no URL both listeners are removed; otherwise a tap on the banner and a tap on the
     * button report the same URL.
     */
    private fun updateClickListener(clickUrl: String?) {
        if (clickUrl == null) {
            setOnClickListener(null)
            button.setOnClickListener(null)
        } else {
            setOnClickListener { onBannerClickedCallback(clickUrl) }
            button.setOnClickListener { onBannerClickedCallback(clickUrl) }
        }
    }
}
