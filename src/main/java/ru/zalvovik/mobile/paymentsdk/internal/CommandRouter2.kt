/*
 * Forwards navigation commands to a bound CommandRouter and queues them while none is bound.
 * Binding replays the queue in arrival order and then empties it, and after unbinding, new
 * commands queue again.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Handler
import android.os.Looper

internal class CommandRouter2 {

    private var navigator: CommandRouter? = null
    private val pendingCommands = mutableListOf<ListItem>()
    private val handler = Handler(Looper.getMainLooper())

    fun bindNavigator(navigator: CommandRouter) {
        this.navigator = navigator

        with(pendingCommands) {
            forEach(navigator::route)
            clear()
        }
    }

    fun unbindNavigator() {
        this.navigator = null
    }

    fun navigate(command: ListItem) {
        navigator?.route(command) ?: pendingCommands.add(command)
    }
}
