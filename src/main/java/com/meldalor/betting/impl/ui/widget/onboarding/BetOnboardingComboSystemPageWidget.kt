/*
 * Shows the combo-system onboarding page. The base class inflates its layout and the constructor
 * finds the description and image views. setViewObject then fills both from a page view object,
 * using its terms flag to choose one of two description strings.
 */
package com.meldalor.betting.impl.ui.widget.onboarding

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import com.meldalor.betting.impl.fon.R

class BetOnboardingComboSystemPageWidget : BetOnboardingPageWidget {

    private val descriptionTv: TextView
    private val onboardingIv: ImageView

    private var viewObject: BetOnboardingPageVO? = null

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        R.layout.v_combo_system_onboarding_page
    ) {
        // Both lookups depend on super() having already inflated the layout into this view.
        descriptionTv = findViewById(R.id.description_tv)
        onboardingIv = findViewById(R.id.image_view)
    }

    fun setViewObject(vo: BetOnboardingPageVO) {
        viewObject = vo
        vo.onboardingImage.into(onboardingIv)

        // A true useBettingTermsV2 selects the _2 description string, and false selects the
        // original one.
        descriptionTv.text = if (vo.useBettingTermsV2) {
            resources.getString(R.string.bet_onboarding_combo_system_description_2)
        } else {
            resources.getString(R.string.bet_onboarding_combo_system_description)
        }
    }


}
