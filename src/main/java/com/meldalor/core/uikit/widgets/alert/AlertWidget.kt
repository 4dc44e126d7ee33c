/*
 * Shows an alert banner with an optional header, a main message, a button and an icon, and serves
 * as an Epoxy model view. The init block reads XML attributes, caches the colors, applies them,
 * and then binds a generated AlertVO through setViewObject. Later Epoxy or caller updates go
 * through the same setters. The cached colors let each update rebuild the background from both
 * colors, and they act as fallbacks when a style resource overrides only some of them. Property
 * initializers run in declaration order, so binding and the color fields must stay above the init
 * block that uses them.
 */
package com.meldalor.core.uikit.widgets.alert

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.airbnb.epoxy.CallbackProp
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.solrerix.ui.core.common.ext.asVO
import com.solrerix.ui.core.common.ext.dip
import com.solrerix.ui.core.common.ext.gone
import com.solrerix.ui.core.common.ext.isGone
import com.solrerix.ui.core.common.ext.isVisible
import com.solrerix.ui.core.common.ext.setColorFilter
import com.solrerix.ui.core.common.ext.setTextColor
import com.solrerix.ui.core.common.ext.setTextOrMakeGone
import com.solrerix.ui.core.common.ext.visible
import com.solrerix.ui.core.common.vo.ICharSequenceVO
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.emptyStringVO
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.ext.setHtmlOrMarkdownText
import com.meldalor.core.uikit.widgets.R
import com.meldalor.core.uikit.widgets.databinding.VAlertWidgetBinding
import java.util.UUID

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class AlertWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Resolves the accent color from the theme once, at construction, and uses one text style for
     * all five appearances. It is used only when a WithMarkdownOrHtml message is rendered.
     */
    private val markupTextRendererConfig = MarkupTextRendererConfig(
        IColorVO.Attribute(R.attr.color_accent_key_100).get(context),
        false,
        MarkupTextRendererConfig.TextAppearances(
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100,
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100,
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100,
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100,
            R.style.Widget_Betting_Text_Regular_14_ColorGrey_900_100
        )
    )

    /**
     * Inflating with attachToRoot set to true adds the layout's children directly to this
     * LinearLayout.
     */
    private val binding = VAlertWidgetBinding.inflate(
        /* inflater = */ LayoutInflater.from(context),
        /* parent = */ this,
        /* attachToRoot = */ true
    ).apply {

        orientation = VERTICAL

        // The header, button and icon start hidden, and setViewObject decides later whether to
        // show them.
        headerTv.gone()
        alertButton.gone()
        iconContainer.gone()
    }

    private var viewObject: AlertVO? = null
    /**
     * Holds a resolved ARGB value, where 0 means transparent. setStyle uses it as the fallback
     * when a style omits the attribute.
     */
    private var bgColor: Int = 0
    private var strokeColor: Int = 0
    private var headerTextSize: Float = 14f
    private var buttonTextColor: Int = Color.BLACK

    init {
        // Resolves attributes against the theme and defStyleAttr. The array must be recycled,
        // which the finally block ensures even if reading throws.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.AlertWidget,
            defStyleAttr,
            0
        )
        try {
            // Converts 14sp to pixels so it matches the units getDimension returns. With a
            // scaledDensity of 2 this is 28px, which the division below turns back into 14f.
            val defaultHeaderTextSize = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                14f,
                context.resources.displayMetrics
            )
            val ibwBgColor = typedArray.getColor(R.styleable.AlertWidget_aw_backgroundColor, 0)
            val ibwStrokeColor = typedArray.getColor(R.styleable.AlertWidget_aw_strokeColor, 0)
            val ibwHeaderText = typedArray.getString(R.styleable.AlertWidget_aw_headerText)
            // Header text size is read in pixels and converted back to sp
            val ibwHeaderTextSize = typedArray.getDimension(
                R.styleable.AlertWidget_aw_headerTextSize,
                defaultHeaderTextSize
            ) / resources.displayMetrics.scaledDensity
            val ibwMainText = typedArray.getString(R.styleable.AlertWidget_aw_mainText)
            val ibwButtonText = typedArray.getString(R.styleable.AlertWidget_aw_buttonText)
            val ibwButtonTextColor = typedArray.getColor(R.styleable.AlertWidget_aw_buttonTextColor, Color.BLACK)
            val ibwIconResId = typedArray.getResourceId(R.styleable.AlertWidget_aw_icon, 0)

            bgColor = ibwBgColor
            strokeColor = ibwStrokeColor
            headerTextSize = ibwHeaderTextSize
            buttonTextColor = ibwButtonTextColor

            // A random UUID gives each XML-inflated instance a distinct id. Missing strings fall
            // back to empty values. An icon resource id of 0 means the attribute is absent, so no
            // icon is set.
            val infoBannerVO = AlertVO.Default(
                "alert_generated_id_${UUID.randomUUID()}",
                headerText = ibwHeaderText?.asVO() ?: IStringVO.EMPTY,
                mainText = ICharSequenceVO.Callback { ibwMainText ?: IStringVO.EMPTY.get(context) },
                buttonText = IStringVO.Plain(ibwButtonText ?: emptyStringVO().get(context)),
                icon = if (ibwIconResId != 0) IImageVO.Resource(ibwIconResId) else null
            )

            // The colors are applied before setViewObject, so a styleResId on the VO can override
            // them with these values as its fallbacks.
            updateBackgroundColor(IColorVO.Value(ibwBgColor))
            updateStrokeColor(IColorVO.Value(ibwStrokeColor))
            updateHeaderTextSize(ibwHeaderTextSize)
            updateButtonTextColor(IColorVO.Value(ibwButtonTextColor))
            setViewObject(infoBannerVO)
        } finally {
            typedArray.recycle()
        }
    }

    @ModelProp
    fun setViewObject(alertVO: AlertVO) {
        this.viewObject = alertVO
        alertVO.styleResId?.let(::setStyle)
        binding.headerTv.setTextOrMakeGone(alertVO.headerText)
        binding.alertButton.setTextOrMakeGone(alertVO.buttonText)

        // The icon is loaded only when present. With no icon the old image stays in the view, but
        // its container is hidden below.
        alertVO.icon?.let { icon ->
            icon.into(binding.alertIcon)
        }
        val iconContainer = binding.iconContainer
        if (alertVO.icon != null) {
            // Visibility is changed only when it differs from the wanted state.
            if (!iconContainer.isVisible) {
                iconContainer.visible()
            }
        } else {
            if (!iconContainer.isGone) {
                iconContainer.gone()
            }
        }

        // Default messages are set as plain text. Markup messages are rendered with the base URLs
        // and the shared config.
        when (alertVO) {
            is AlertVO.Default -> {
                binding.mainMessageTv.setTextOrMakeGone(alertVO.mainText)
            }

            is AlertVO.WithMarkdownOrHtml -> {
                if (alertVO.mainText == null) {
                    binding.mainMessageTv.gone()
                } else {
                    binding.mainMessageTv.setHtmlOrMarkdownText(
                        text = alertVO.mainText.get(context),
                        domainBaseUrl = alertVO.domainBaseUrl,
                        originBaseUrl = alertVO.originBaseUrl,
                        config = markupTextRendererConfig
                    )
                    // Shows the message view again, since an earlier binding with a null message
                    // may have hidden it.
                    binding.mainMessageTv.visible()
                }
            }
        }
    }

    /**
     * Colors missing from the style keep their currently cached values. Each update call rebuilds
     * the background, so the background is rebuilt twice here.
     */
    private fun setStyle(styleResId: Int) {
        context.obtainStyledAttributes(
            styleResId,
            R.styleable.AlertWidget
        ).apply {
            updateBackgroundColor(IColorVO.Value(getColor(R.styleable.AlertWidget_aw_backgroundColor, bgColor)))
            updateStrokeColor(IColorVO.Value(getColor(R.styleable.AlertWidget_aw_strokeColor, strokeColor)))
            updateButtonTextColor(IColorVO.Value(getColor(R.styleable.AlertWidget_aw_buttonTextColor, buttonTextColor)))
        }.recycle()
    }

    /**
     * Caches the resolved color and rebuilds the whole background drawable, which also uses the
     * current strokeColor.
     */
    fun updateBackgroundColor(bgColor: IColorVO) {
        this.bgColor = bgColor.get(context)
        updateBackground()
    }

    fun updateStrokeColor(strokeColor: IColorVO) {
        this.strokeColor = strokeColor.get(context)
        updateBackground()
    }

    fun updateButtonTextColor(buttonTextColor: IColorVO) {
        this.buttonTextColor = buttonTextColor.get(context)
        binding.alertButton.setTextColor(buttonTextColor)
    }

    /**
     * Passes the value unchanged to headerTv.setTextSize.
     */
    fun updateHeaderTextSize(textSize: Float) {
        binding.headerTv.setTextSize(textSize)
    }

    fun updateIconColor(colorVO: IColorVO) {
        binding.alertIcon.setColorFilter(colorVO)
    }

    /**
     * The cast requires layoutParams to already be MarginLayoutParams, so this must be called
     * after the view has layout params from a parent. The value is converted from dip to pixels.
     */
    fun setTopMargin(topMarginDip: Int) {
        (layoutParams as MarginLayoutParams).topMargin = context.dip(topMarginDip)
    }

    fun setStartMargin(startMarginDip: Int) {
        (layoutParams as MarginLayoutParams).marginStart = context.dip(startMarginDip)
    }

    fun setEndMargin(endMarginDip: Int) {
        (layoutParams as MarginLayoutParams).marginEnd = context.dip(endMarginDip)
    }

    @CallbackProp
    fun setOverallWidgetClickListener(onClick: (() -> Unit)?) {
        // Also wires the button to the same callback. A later setOnButtonClickListener call
        // replaces that button handler.
        binding.alertContainer.setOnClickListener { onClick?.invoke() }
        setOnButtonClickListener { onClick?.invoke() }
    }

    @CallbackProp
    fun setOnButtonClickListener(onClick: (() -> Unit)?) {
        binding.alertButton.setOnClickListener { onClick?.invoke() }
    }

    @CallbackProp
    fun setOnIconClickListener(onClick: (() -> Unit)?) {
        binding.iconContainer.setOnClickListener { onClick?.invoke() }
    }

    /**
     * Builds a fresh rectangle with a 1dip stroke and 4dip corners from the cached bgColor and
     * strokeColor.
     */
    private fun updateBackground() {
        val background = GradientDrawable()
        background.shape = GradientDrawable.RECTANGLE
        background.setColor(bgColor)
        background.setStroke(dip(1), strokeColor)
        background.cornerRadius = dip(4).toFloat()
        setBackground(background)
    }
}
