/*
 * Shows a footer block of an age label and two markup texts, the age notice and the licence info,
 * whose links all go to one caller-supplied callback. The layout is inflated and its views are
 * looked up once at construction; setViewObject then fills all three texts from the view object,
 * resolving the string objects with the widget's context. Link taps reach the listener through
 * lambdas that read the field only when tapped, so setOnLinkClickListener may be called before or
 * after setViewObject.
 */
package com.meldalor.core.uikit.widgets.footer

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.solrerix.ui.core.common.ext.getColorAttr
import com.solrerix.ui.core.common.ext.setText
import com.welmedor.markuprenderer.commons.ui.data.MarkupTextRendererConfig
import com.welmedor.markuprenderer.commons.ui.ext.setMarkdownText
import com.meldalor.core.uikit.widgets.R
import com.google.android.material.textview.MaterialTextView

class FooterInfoWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

	/**
	 * All five appearance slots use the same style, so every markup element renders in one text
	 * look.
	 */
	private val textAppearance: MarkupTextRendererConfig.TextAppearances =
		MarkupTextRendererConfig.TextAppearances(
			R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
			R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
			R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
			R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
			R.style.Widget_Betting_Text_Medium_10_ColorGrey_900_60,
		)
	
    private var viewObject: FooterInfoVO? = null
    private var listener: ((String) -> Unit)? = null

    private val container: LinearLayout
    private val ageTv: MaterialTextView
    private val infoAgeTv: MaterialTextView
    private val licenseInfoTv: MaterialTextView

    /**
     * Inflation must come first, because requireViewById throws if the inflated layout lacks the
     * id; a renamed view fails at construction rather than later.
     */
    init {
        inflate(context, R.layout.v_footer_info, this)

        container = requireViewById(R.id.container)
        ageTv = requireViewById(R.id.age_tv)
        infoAgeTv = requireViewById(R.id.info_age_tv)
        licenseInfoTv = requireViewById(R.id.license_info_tv)
    }

    fun setViewObject(viewObject: FooterInfoVO) {
        this.viewObject = viewObject

        ageTv.setText(viewObject.age)

        infoAgeTv.setMarkdownText(
            viewObject.infoAge.get(context),
            viewObject.domainBaseUrl,
            viewObject.originBaseUrl,
            { listener?.invoke(it) },
            MarkupTextRendererConfig(
                context.getColorAttr(R.attr.color_accent_key_100),
                false,
                textAppearance,
            )
        )

        licenseInfoTv.setMarkdownText(
            viewObject.licenseInfo.get(context),
            viewObject.domainBaseUrl,
            viewObject.originBaseUrl,
            { listener?.invoke(it) },
            MarkupTextRendererConfig(
                context.getColorAttr(R.attr.color_accent_key_100),
                false,
                textAppearance,
            )
        )
    }

    fun setOnLinkClickListener(listener: ((String) -> Unit)?) {
        this.listener = listener
    }

}
