package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Bundle

/**
 * All navigation goes through the command queue, so commands issued while no navigator is bound
 * are handled by the queue instead of a navigator directly.
 */
internal open class ScreenNavigator {
    private val commandQueue = CommandQueue()

    fun navigate(command: Command2) {
        commandQueue.navigate(command)
    }

    fun newRootScreen(screen: Screen2) {
        commandQueue.navigate(NewRootScreenCommand(screen))
    }

    fun replaceScreen(screen: Screen2) {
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
        commandQueue.navigate(SendResultCommand(requestKey, bundle))
    }

    fun present(screen: Screen2) {
        commandQueue.navigate(PresentScreenCommand(screen))
    }

    fun bindNavigator(navigator: Navigator2) {
        commandQueue.bindNavigator(navigator)
    }
}
