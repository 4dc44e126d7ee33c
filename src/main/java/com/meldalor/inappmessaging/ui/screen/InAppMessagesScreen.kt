/*
 * Wraps an InAppMessagesPayload in a navigation screen whose fragment is an InAppMessagesFragment
 * built through instantiate, so the payload travels in the fragment's arguments.
 */
package com.meldalor.inappmessaging.ui.screen

import com.meldalor.inappmessaging.ui.data.InAppMessagesPayload
import com.meldalor.inappmessaging.ui.view.InAppMessagesFragment
import com.meldalor.navigation.android.screen.AppScreen

class InAppMessagesScreen(payload: InAppMessagesPayload):
    AppScreen.FragmentScreen<InAppMessagesFragment, InAppMessagesPayload>(payload) {

    override fun getFragment(payload: InAppMessagesPayload)
            : InAppMessagesFragment = InAppMessagesFragment.instantiate(payload)

}
