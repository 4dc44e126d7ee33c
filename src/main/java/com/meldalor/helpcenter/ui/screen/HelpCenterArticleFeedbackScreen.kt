/*
 * Describes a navigation screen that carries a feedback payload and, when the navigation layer
 * asks for its fragment, builds a HelpCenterArticleFeedbackFragment with that payload stored in
 * its arguments.
 */
package com.meldalor.helpcenter.ui.screen

import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.ui.view.HelpCenterArticleFeedbackFragment
import com.meldalor.navigation.android.screen.AppScreen

class HelpCenterArticleFeedbackScreen(
    payload: HelpCenterArticleFeedbackPayload
) : AppScreen.FragmentScreen<HelpCenterArticleFeedbackFragment, HelpCenterArticleFeedbackPayload>(
    payload = payload
) {
    override fun getFragment(payload: HelpCenterArticleFeedbackPayload): HelpCenterArticleFeedbackFragment =
        HelpCenterArticleFeedbackFragment.instantiate(payload)
}
