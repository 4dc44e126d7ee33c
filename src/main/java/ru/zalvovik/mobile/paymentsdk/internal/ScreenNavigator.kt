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

    /**
     * Shows [screen] as a dialog when it provides one, otherwise opens it over the current screen.
     */
    fun navigate(screen: PaymentSdkMarker) {
        if (screen is DialogFragmentProvider) navigate(ScreenHolder(screen)) else present(screen)
    }

    fun navigateTo(screen: PaymentSdkMarker) {
        navigate(screen)
    }

    fun newRootScreen(screen: PaymentSdkMarker) {
        commandQueue.navigate(ScreenCommand(screen))
    }

    fun replaceScreen(screen: PaymentSdkMarker) {
        commandQueue.navigate(ReplaceScreenCommand(screen))
    }

    /**
     * Closes the current screen, or the activity when it was the last one.
     */
    fun back() {
        commandQueue.navigate(BackToRootCommand())
    }

    fun exit() {
        back()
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
