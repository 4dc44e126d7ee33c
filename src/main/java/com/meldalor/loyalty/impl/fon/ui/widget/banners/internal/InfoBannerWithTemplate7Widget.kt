/*
 * Renders a template-7 banner with a timer, a right-hand image, a title, a gradient over the
 * background colour and an action button. Tapping either the banner or the button calls the same
 * callback. The banner cannot be closed. acceptState stores the template, and afterPropsSet reads
 * it, so the order of those calls matters.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.meldalor.core.commons.ui.widget.CustomImageView
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.outline.BannerOutlineProvider
import com.google.android.material.button.MaterialButton

internal class InfoBannerWithTemplate7Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type7>(context, attrs, defStyleAttr) {
    private val backgroundView: View
    private val iconIv: CustomImageView
    private val timerTv: TextView
    private val titleTv: TextView
    private val button: MaterialButton
    private val gradientView: View

    /**
     * This is read when a click happens, not when the listener is attached, so the callback can be
     * replaced or cleared at any time.
     */
    private var onBannerClickedCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.v_info_banner_with_template_7,
            this,
            true
        )
        backgroundView = findViewById(R.id.background_view)
        iconIv = findViewById(R.id.banner_icon_iv)
        timerTv = findViewById(R.id.timer_tv)
        titleTv = findViewById(R.id.title_tv)
        button = findViewById(R.id.button)
        gradientView = findViewById(R.id.gradient_view)
        // The outline provider together with clipToOutline clips the background and its children
        // to the banner's outline shape.
        backgroundView.outlineProvider = BannerOutlineProvider()
        backgroundView.clipToOutline = true
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (() -> Unit)?) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type7) {
        this.template = template
    }

    override fun afterPropsSet() {
        timerTv.setTextOrMakeGone(template.timer)
        updateRightImage(iconIv, template.iconImage)
        updateBackground(backgroundView, template.colorBackground)
        titleTv.text = template.title
        updateGradient(gradientView, template.colorBackground, 0)
        // The button is always shown, and its colours are passed as null. Only its text comes from
        // the template.
        updateButton(
            button = button,
            shouldHideButton = false,
            buttonText = template.buttonText?.get(context),
            color = null,
            backgroundColor = null,
            borderColor = null
        )
        // The root view and the button run the same callback, so a tap anywhere on the banner has
        // the same effect as pressing the button.
        setOnClickListener {
            onBannerClickedCallback?.invoke()
        }
        button.setOnClickListener {
            onBannerClickedCallback?.invoke()
        }
        // do not allow to close this banner
        setIsClosable(false) {
        }
    }
}
