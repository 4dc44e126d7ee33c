/*
 * Ties the empty-detail payload to the fragment shown for it, as a fragment screen that carries
 * that payload.
 */
package com.meldalor.navigation.ui.view.screen

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.ui.view.EmptyDetailFragment
import com.meldalor.navigation.ui.view.data.EmptyDetailPayload

/**
 * Represents [EmptyDetailFragment]
 */
class EmptyDetailScreen(payload: EmptyDetailPayload) :
    AppScreen.FragmentScreen<EmptyDetailFragment, EmptyDetailPayload>(payload) {

    /**
     * Builds a new fragment on each call, with the payload placed in its arguments.
     */
    override fun getFragment(payload: EmptyDetailPayload): EmptyDetailFragment {
        return EmptyDetailFragment.instantiate(payload)
    }

}
