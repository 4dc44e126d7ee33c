/*
 * A dialog action for when a ticket is already active: it routes the user to that ticket instead
 * of keeping the form.
 */
package com.meldalor.tickets.ui.view

import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OpenScreenBehavior
import com.meldalor.tickets.ui.data.TicketPayload

internal class TicketFormFragmentTicketSubmitCallbackOnActiveTicketExistsInlinedBuildLambda1(private val callback: TicketFormFragment.TicketSubmitCallback,
                                                                                             private val activeTicketId: Long) : (IDialog) -> Unit {
    /**
     * The dialog argument is ignored. The second argument to openScreen rewrites the router's
     * ScreenConfig with copy, passing the fragment's role and OpenScreenBehavior.Replace as its
     * first two arguments.
     */
    override fun invoke(it: IDialog) {
        // Opens the already active ticket in place of the current screen
        callback.fragment.router.openScreen(
                TicketPayload(activeTicketId),
                { config: ScreenConfig -> config.copy(callback.fragment.role, OpenScreenBehavior.Replace) }
        )
    }
}
