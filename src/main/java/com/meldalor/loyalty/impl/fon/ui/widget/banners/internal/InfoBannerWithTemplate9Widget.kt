/*
 * Renders a template-9 banner with a timer, a right-hand image, a title and a gradient over the
 * background colour, and no button. acceptState stores the template, and afterPropsSet reads it to
 * fill the views. A tap anywhere on the banner calls the registered callback, and the banner is
 * never closable.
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

internal class InfoBannerWithTemplate9Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type9>(context, attrs, defStyleAttr) {
    private val backgroundView: View
    private val iconIv: CustomImageView
    private val timerTv: TextView
    private val titleTv: TextView
    private val gradientView: View

    /**
     * This is read only when a click happens, so it can be set or cleared at any time, including
     * after afterPropsSet.
     */
    private var onBannerClickedCallback: (() -> Unit)? = null

    init {
        LayoutInflater.from(context).inflate(
            R.layout.v_info_banner_with_template_9,
            this,
            true
        )
        backgroundView = findViewById(R.id.background_view)
        iconIv = findViewById(R.id.banner_icon_iv)
        timerTv = findViewById(R.id.timer_tv)
        titleTv = findViewById(R.id.title_tv)
        gradientView = findViewById(R.id.gradient_view)
        // The outline provider together with clipToOutline clips the background and its children
        // to the banner's outline shape.
        backgroundView.outlineProvider = BannerOutlineProvider()
        backgroundView.clipToOutline = true
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (() -> Unit)?) {
        this.onBannerClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type9) {
        this.template = template
    }

    override fun afterPropsSet() {
        timerTv.setTextOrMakeGone(template.timer)
        updateRightImage(iconIv, template.iconImage)
        updateBackground(backgroundView, template.colorBackground)
        // The gradient is given the same colorBackground as the background view.
        updateGradient(gradientView, template.colorBackground, 0)
        titleTv.text = template.title
        // The listener is set again on each afterPropsSet call, which replaces the previous one
        // rather than adding another.
        setOnClickListener {
            onBannerClickedCallback?.invoke()
        }
        // do not allow to close this banner
        setIsClosable(false) {
        }
    }
}
