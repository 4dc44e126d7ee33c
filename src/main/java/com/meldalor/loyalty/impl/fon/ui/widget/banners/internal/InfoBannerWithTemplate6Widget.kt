/*
 * Renders one template-6 info banner, which is a coloured background, a title line that may begin
 * with a small icon, and a body text. acceptState stores the template, and afterPropsSet reads it
 * to fill the views, so the template must be set before afterPropsSet runs. The click and close
 * callbacks are kept in fields and are only read when a click happens. Closability comes from the
 * settings passed to acceptSettings.
 */
package com.meldalor.loyalty.impl.fon.ui.widget.banners.internal

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.graphics.drawable.DrawableCompat
import com.solrerix.ui.core.common.ext.dip
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.solrerix.ui.core.common.ext.setHtmlText
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.IImageVO
import com.solrerix.ui.core.common.vo.ImageManager
import com.meldalor.loyalty.commons.ui.vo.InfoBannerTemplateVO
import com.meldalor.loyalty.impl.fon.R
import com.meldalor.loyalty.impl.fon.ui.widget.InfoBannerSettings

internal class InfoBannerWithTemplate6Widget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : InfoBannerWithTemplateBaseWidget<InfoBannerTemplateVO.Type6>(context, attrs, defStyleAttr) {
    private val background: View
    private val text1Tv: TextView
    private val text2Tv: TextView
    private val rootContainer: View

    init {
        // The close icon belongs to the base widget and is tinted before the content is inflated
        val tintedDrawable = findViewById<AppCompatImageView>(R.id.icon_close)
            .drawable
        val tintColor = IColorVO.Attribute(R.attr.color_grey_500_80).get(context)
        DrawableCompat.setTint(tintedDrawable, tintColor)
        // Inflating with attachToRoot set to true adds the template content as children of this
        // view, so the findViewById lookups below only find their views after this call.
        LayoutInflater.from(context).inflate(
            R.layout.v_info_banner_with_template_6,
            this,
            true
        )
        background = findViewById(R.id.background)
        text1Tv = findViewById(R.id.text1_tv)
        text2Tv = findViewById(R.id.text2_tv)
        rootContainer = findViewById(R.id.root_container)
        rootContainer.setAsRoot()
    }

    fun setOnBannerClickedCallback(onBannerClickedCallback: (String) -> Unit) {
        this.onClickedCallback = onBannerClickedCallback
    }

    fun acceptState(template: InfoBannerTemplateVO.Type6) {
        this.template = template
    }

    /**
     * The close lambda reads onCloseClickedCallback only when a click happens. A listener set
     * through setOnCloseClickedListener after this call is therefore still used, and it receives
     * settings.id.
     */
    fun acceptSettings(settings: InfoBannerSettings) {
        setIsClosable(settings.isClosable) {
            onCloseClickedCallback.invoke(settings.id)
        }
    }

    fun setOnCloseClickedListener(onCloseClickedCallback: (String) -> Unit) {
        this.onCloseClickedCallback = onCloseClickedCallback
    }

    /**
     * Both text rows use template.colorText and pass a null marginTop, so the margin branch of
     * updateTextViewWithIcon leaves their layout margins unchanged.
     */
    override fun afterPropsSet() {
        updateBackground(background, template.colorBackground)
        updateTextViewWithIcon(
            textView = text1Tv,
            text = template.title,
            icon = template.iconImage,
            textColor = template.colorText,
            marginTop = null
        )
        updateTextView(
            textView = text2Tv,
            text = template.text,
            textColor = template.colorText,
            marginTop = null
        )
    }

    /**
     * Chooses one of four outcomes. Blank text with no icon hides the view. Blank text with an
     * icon shows only the icon, and the text colour is left as it was. Text with an icon becomes
     * plain text behind an image span. Text without an icon is set as HTML.
     */
    private fun updateTextViewWithIcon(
        textView: TextView,
        text: String?,
        icon: IImageVO?,
        textColor: Int,
        marginTop: Int?
    ) {
        if (text.isNullOrBlank()) {
            if (icon != null) {
                if (!textView.isVisible) textView.visibility = View.VISIBLE
                // The text is assigned inside the ImageManager callback, so the view shows the
                // icon only when that callback delivers the drawable.
                ImageManager.into(icon, dip(12), dip(12)) { iconDrawable ->
                    textView.text = composeText("", iconDrawable)
                }
            } else {
                if (!textView.isGone) textView.visibility = View.GONE
            }
        } else {
            textView.setTextColor(textColor)
            // Turning off font padding removes the extra space above and below the glyphs, so the
            // icon and text line up by their own heights.
            textView.includeFontPadding = false
            if (icon != null) {
                ImageManager.into(icon, dip(12), dip(12)) { iconDrawable ->
                    textView.text = composeText(text, iconDrawable)
                }
            } else {
                textView.setHtmlText(text)
            }
            marginTop?.let {
                val params = textView.layoutParams as ViewGroup.MarginLayoutParams
                params.topMargin = it
                textView.layoutParams = params
            }
            if (!textView.isVisible) textView.visibility = View.VISIBLE
        }
    }

    /**
     * Prepends a placeholder character and a space, then covers the placeholder with a centred
     * ImageSpan. For example, "Bonus" becomes "1 Bonus" with the image over index 0 to 1. With no
     * icon, the text comes back unchanged.
     */
    fun composeText(text: String, icon: Drawable? = null): CharSequence {
        icon?.let { dr ->
            val textWithIcon = "1 " + text
            val imageText = "1"
            // indexOf looks in imageText, not in textWithIcon, so startPos is always 0, matching
            // the placeholder at the front of the composed string.
            val startPos = imageText.indexOf(1.toString())
            // The drawable is given its intrinsic size as bounds, because an ImageSpan draws
            // within the drawable's bounds.
            dr.setBounds(
                0,
                0,
                dr.intrinsicWidth,
                dr.intrinsicHeight
            )
            val span = SpannableString(textWithIcon)
            span.setSpan(
                ImageSpan(dr, ImageSpan.ALIGN_CENTER),
                startPos,
                startPos + imageText.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            return span
        } ?: return text
    }
}
