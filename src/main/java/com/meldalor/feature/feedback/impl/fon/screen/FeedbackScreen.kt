/*
 * Navigation screen that opens the feedback fragment, creating it through
 * FeedbackFragment.instantiate with the payload given to the screen.
 */
package com.meldalor.feature.feedback.impl.fon.screen

import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.feature.feedback.impl.fon.view.FeedbackFragment
import com.meldalor.navigation.api.screen.AppScreen

class FeedbackScreen(payload: FeedbackPayload) :
    AppScreen.FragmentScreen<FeedbackFragment, FeedbackPayload>(payload) {

    override fun getFragment(payload: FeedbackPayload): FeedbackFragment {
        return FeedbackFragment.instantiate(payload)
    }
}
