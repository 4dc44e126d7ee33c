/*
 * Maps the article feedback screen to its fragment: getFragment builds the fragment from the
 * payload it is given through the fragment's instantiate factory, which stores that payload in the
 * fragment's arguments.
 */
package com.meldalor.feature.helpcenter.impl.screen

import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.feature.helpcenter.impl.view.HelpCenterArticleFeedbackFragment
import com.meldalor.navigation.api.screen.AppScreen

class HelpCenterArticleFeedbackScreen(
    payload: HelpCenterArticleFeedbackPayload
) : AppScreen.FragmentScreen<HelpCenterArticleFeedbackFragment, HelpCenterArticleFeedbackPayload>(payload) {
    override fun getFragment(payload: HelpCenterArticleFeedbackPayload): HelpCenterArticleFeedbackFragment {
        return HelpCenterArticleFeedbackFragment.instantiate(payload)
    }
}
