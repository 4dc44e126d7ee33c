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
 * Banner view for template type 5. It inflates its own layout, then redraws itself from the stored
 * template in afterPropsSet: background colour, gradient, background image, logo, subtitle, click
 * target and regulators logo.
 */
internal class InfoBannerWithTemplate5Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type5>(context, attrs, defStyleAttr) {

    private val rootContainer: View
    private val bannerFullWidthIv: CustomImageView
    private val bannerRightAlignIv: CustomImageView
    private val verticalGradientContainer: View
    private val verticalGradientSolidView: View
    private val verticalGradientView: View
    private val mainContent: View
    private val text1Tv: TextView
    private val logoDivider: View
    private val logoIv: CustomImageView
    private val regulatorsLogoIv: CustomImageView

    /**
     * The layout is attached to this view (attachToRoot true), so the findViewById calls below can
     * resolve its children straight away.
     */
    init {
        LayoutInflater
            .from(context)
            .inflate(R.layout.v_info_banner_with_template_5, this, true)

        rootContainer = findViewById(R.id.root_container)
        bannerFullWidthIv = findViewById(R.id.banner_full_width_iv)
        bannerRightAlignIv = findViewById(R.id.banner_right_align_iv)
        verticalGradientContainer = findViewById(R.id.vertical_gradient_container)
        verticalGradientSolidView = findViewById(R.id.vertical_gradient_solid_view)
        verticalGradientView = findViewById(R.id.vertical_gradient_view)
        mainContent = findViewById(R.id.main_content)
        text1Tv = findViewById(R.id.text1_tv)
        logoDivider = findViewById(R.id.logo_divider)
        logoIv = findViewById(R.id.logo_iv)
        regulatorsLogoIv = findViewById(R.id.regulators_logo_iv)

        rootContainer.setAsRoot()
    }

    /**
     * The callback is stored in the base class field and receives a URL string.
     */
    fun setOnBannerClickedCallback(onBannerClickedCallback: (url: String) -> Unit) {
        this.onClickedCallback = onBannerClickedCallback
    }

    /**
     * Only stores the template. afterPropsSet reads it later, so a template must be set before
     * that method runs.
     */
    fun acceptState(template: InfoBannerTemplateVO.Type5) {
        this.template = template
    }

    /**
     * The close action is wrapped so that it passes the settings id. It calls whatever
     * onCloseClickedCallback holds when close is triggered, not the one set at this moment.
     */
    fun acceptSettings(settings: InfoBannerSettings) {
        setIsClosable(settings.isClosable) { onCloseClickedCallback(settings.id) }
    }

    fun setOnCloseClickedListener(onCloseClickedCallback: (id: String) -> Unit) {
        this.onCloseClickedCallback = onCloseClickedCallback
    }

    /**
     * Rebuilds every visual part from the current template in a fixed order. Each helper sets
     * visibility both ways, so calling it again with a different template clears state left from
     * the previous one.
     */
    override fun afterPropsSet() {
        updateBackground(
            backgroundColor = template.colorBackground,
            backgroundImage = template.image,
            useOnlyBackgroundImage = template.useOnlyBackgroundImage,
            notUseGradient = template.notUseGradient,
        )
        val logoImage = template.logoImage
        if (logoImage == null) {
            // Visibility is written only when it actually changes, here and throughout the class.
            if (!logoDivider.isGone) {
                logoDivider.visibility = View.GONE
            }
            if (!logoIv.isGone) {
                logoIv.visibility = View.GONE
            }
        } else {
            // The logo image and its divider are shown or hidden together.
            ImageManager.into(logoIv, logoImage)
            if (!logoDivider.isVisible) {
                logoDivider.visibility = View.VISIBLE
            }
            if (!logoIv.isVisible) {
                logoIv.visibility = View.VISIBLE
            }
        }
        // The subtitle is uppercased with the default locale. A null subtitle stays null and is
        // passed on as is.
        updateTextView(
            textView = text1Tv,
            text = template.subtitle?.uppercase(Locale.getDefault()),
            textColor = template.subtitleColor,
            marginTop = null,
        )
        // There is no button in this template, so only the click URL is passed.
        updateClickListener(
            button = null,
            clickUrl = template.clickUrl,
        )
        updateRegulatorsLogo(regulatorsLogoImage = template.regulatorsLogoUrl)
    }

    private fun updateBackground(
        backgroundColor: Int?,
        backgroundImage: IImageVO?,
        useOnlyBackgroundImage: Boolean,
        notUseGradient: Boolean,
    ) {
        // A null colour falls back to transparent for the root background.
        val backgroundColorInt = backgroundColor ?: Color.TRANSPARENT
        rootContainer.setBackgroundColor(backgroundColorInt)

        // The gradient is hidden when the colour is explicitly transparent, when only the
        // background image is used, or when the gradient is turned off. A null colour does not
        // hide it; the gradient is then drawn with a transparent colour.
        if ((backgroundColor != null && backgroundColor == Color.TRANSPARENT) || useOnlyBackgroundImage || notUseGradient) {
            if (!verticalGradientContainer.isGone) {
                verticalGradientContainer.visibility = View.GONE
            }
        } else {
            val gradientColor = backgroundColorInt
            if (!verticalGradientContainer.isVisible) {
                verticalGradientContainer.visibility = View.VISIBLE
            }
            verticalGradientSolidView.setBackgroundColor(gradientColor)
            // BOTTOM_TOP with colours [gradientColor, transparent] is opaque at the bottom and
            // fades to fully transparent at the top.
            verticalGradientView.background = GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, intArrayOf(gradientColor, Color.TRANSPARENT))
        }

        if (backgroundImage == null) {
            if (!bannerFullWidthIv.isGone) {
                bannerFullWidthIv.visibility = View.GONE
            }
            if (!bannerRightAlignIv.isGone) {
                bannerRightAlignIv.visibility = View.GONE
            }
        } else if (useOnlyBackgroundImage) {
            // With useOnlyBackgroundImage the image fills the full-width view, and the
            // right-aligned view is hidden.
            if (!bannerFullWidthIv.isVisible) {
                bannerFullWidthIv.visibility = View.VISIBLE
            }
            ImageManager.into(bannerFullWidthIv, backgroundImage)
            if (!bannerRightAlignIv.isGone) {
                bannerRightAlignIv.visibility = View.GONE
            }
            // This replaces any image already loaded into the hidden view.
            bannerRightAlignIv.setImageResource(android.R.color.transparent)
        } else {
            // Otherwise the image goes into the right-aligned view, and its matrix is recomputed
            // each time the view's size changes.
            if (!bannerRightAlignIv.isVisible) {
                bannerRightAlignIv.visibility = View.VISIBLE
            }
            ImageManager.into(bannerRightAlignIv, backgroundImage)
            if (!bannerFullWidthIv.isGone) {
                bannerFullWidthIv.visibility = View.GONE
            }
            bannerFullWidthIv.setImageResource(android.R.color.transparent)
            // Scale the image to the view height and align it to the right edge
            bannerRightAlignIv.setOnSizeChangedCallback(true) { w, h, d ->
                if (w != 0 && h != 0 && d.intrinsicHeight != 0) {
                    // The nonzero checks on width, height and intrinsic height prevent a division
                    // by zero and skip layouts that have not been measured yet.
                    bannerRightAlignIv.imageMatrix = Matrix().also {
                        // Example: a 300×100 view with a 200×50 drawable gives scale 2 and an
                        // image width of 400.
                        val scale = h.toFloat() / d.intrinsicHeight
                        val imageWidth = scale * d.intrinsicWidth
                        it.setScale(scale, scale)

                        // Continuing the example, the delta is 300 − 400 = −100, so the image
                        // moves 100px to the left.
                        val horDelta = w - imageWidth
                        // Both branches shift by the delta, so the image's right edge always meets
                        // the view's right edge. It moves right when narrower than the view and
                        // left when wider.
                        if (horDelta > 0) {
                            it.postTranslate(horDelta, 0f)
                        } else if (horDelta < 0) {
                            it.postTranslate(horDelta, 0f)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows or hides the regulators logo and adjusts the bottom margin of the main content to
     * match.
     */
    private fun updateRegulatorsLogo(regulatorsLogoImage: IImageVO?) {
        if (regulatorsLogoImage == null) {
            if (!regulatorsLogoIv.isGone) {
                regulatorsLogoIv.visibility = View.GONE
            }
            // The cast requires the parent of mainContent to supply MarginLayoutParams. Assigning
            // layoutParams again makes the margin change take effect.
            mainContent.layoutParams = (mainContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = dip(value = 12)
            }
        } else {
            ImageManager.into(regulatorsLogoIv, regulatorsLogoImage)
            if (!regulatorsLogoIv.isVisible) {
                regulatorsLogoIv.visibility = View.VISIBLE
            }
            // The margin is 8 when the regulators logo is shown and 12 when it is absent.
            mainContent.layoutParams = (mainContent.layoutParams as ViewGroup.MarginLayoutParams).apply {
                bottomMargin = dip(value = 8)
            }
        }
    }
}
