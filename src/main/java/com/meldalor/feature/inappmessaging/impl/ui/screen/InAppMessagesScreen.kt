/*
 * A navigation screen that wraps the in-app messages fragment and builds it from the payload
 * passed to the constructor.
 */
package com.meldalor.feature.inappmessaging.impl.ui.screen

import com.meldalor.feature.inappmessaging.impl.ui.view.InAppMessagesFragment
import com.meldalor.inappmessaging.api.ui.data.InAppMessagesPayload
import com.meldalor.navigation.api.screen.AppScreen

internal class InAppMessagesScreen(payload: InAppMessagesPayload) :
    AppScreen.FragmentScreen<InAppMessagesFragment, InAppMessagesPayload>(payload) {

    /**
     * Creates a new fragment from the payload through its instantiate factory.
     */
    override fun getFragment(payload: InAppMessagesPayload): InAppMessagesFragment =
        InAppMessagesFragment.instantiate(payload)
}
