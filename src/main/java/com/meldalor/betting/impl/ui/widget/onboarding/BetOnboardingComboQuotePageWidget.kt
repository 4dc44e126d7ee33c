/*
 * Shows the combo-quote onboarding page. The base class inflates this page's layout, the
 * constructor finds the image view in it, and setViewObject loads the view object's image into
 * that view.
 */
package com.meldalor.betting.impl.ui.widget.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import com.meldalor.betting.impl.fon.R

class BetOnboardingComboQuotePageWidget : BetOnboardingPageWidget {

    private val onboardingIv: ImageView

    private var viewObject: BetOnboardingPageVO? = null

    fun setViewObject(vo: BetOnboardingPageVO) {
        viewObject = vo
        vo.onboardingImage.into(onboardingIv)
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.v_combo_quote_onboarding_page
    ) {
        // This lookup works only because super() has already inflated
        // v_combo_quote_onboarding_page into this view.
        onboardingIv = findViewById(R.id.image_view)
    }
}
