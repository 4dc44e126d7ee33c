/*
 * Navigation screen that holds a ProcessWebPayload and builds its ProcessWebFragment from the
 * payload through the fragment's instantiate factory.
 */
package com.meldalor.process.web.ui.screen

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.process.web.ui.view.ProcessWebFragment

class ProcessWebScreen(payload: ProcessWebPayload) :
    AppScreen.FragmentScreen<ProcessWebFragment, ProcessWebPayload>(payload) {
    override fun getFragment(payload: ProcessWebPayload): ProcessWebFragment {
        // Each call returns a new result of instantiate, so the fragment's setup stays in
        // ProcessWebFragment.
        return ProcessWebFragment.instantiate(payload)
    }
}
