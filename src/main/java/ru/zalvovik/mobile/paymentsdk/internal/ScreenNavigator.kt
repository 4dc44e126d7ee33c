package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle

/**
 * All navigation goes through the command queue, so commands issued while no navigator is bound
 * are handled by the queue instead of a navigator directly.
 */
internal open class ScreenNavigator {
    private val commandQueue = CommandRouter2()

    fun navigate(command: ListItem) {
        commandQueue.navigate(command)
    }

    fun newRootScreen(screen: PaymentSdkMarker) {
        commandQueue.navigate(ScreenCommand(screen))
    }

    fun replaceScreen(screen: PaymentSdkMarker) {
        commandQueue.navigate(ReplaceScreenCommand(screen))
    }

    fun backToRoot() {
        commandQueue.navigate(BackToRootCommand())
    }

    /**
     * Detaches the navigator; later commands go only to the queue until bindNavigator is called
     * again.
     */
    fun unbind() {
        commandQueue.unbindNavigator()
    }

    fun sendResult(requestKey: String, bundle: Bundle) {
        commandQueue.navigate(FragmentResult(requestKey, bundle))
    }

    fun present(screen: PaymentSdkMarker) {
        commandQueue.navigate(ScreenHolder3(screen))
    }

    fun bindNavigator(navigator: CommandRouter) {
        commandQueue.bindNavigator(navigator)
    }
}
