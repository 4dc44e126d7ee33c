/*
 * Navigation screen for feedback whose fragment is created by passing the payload to
 * FeedbackFragment.instantiate.
 */
package com.meldalor.feedback.ui.screen

import com.meldalor.feedback.ui.data.FeedbackPayload
import com.meldalor.feedback.ui.view.FeedbackFragment
import com.meldalor.navigation.android.screen.AppScreen

class FeedbackScreen(payload: FeedbackPayload) :
    AppScreen.FragmentScreen<FeedbackFragment, FeedbackPayload>(payload) {
    override fun getFragment(payload: FeedbackPayload): FeedbackFragment {
        return FeedbackFragment.instantiate(payload)
    }
}
