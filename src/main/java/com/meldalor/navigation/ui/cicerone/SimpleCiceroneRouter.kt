/*
 * Turns payload-based navigation requests into SimpleScreenCommand objects and hands them to
 * Cicerone's inherited executeCommands. Each payload is resolved to a screen or dialog screen
 * through the base class's screen manager when the method is called, before any command is queued.
 * Operations that touch several screens build one command array and send it in a single
 * executeCommands call, so the navigator gets them as one batch.
 */
package com.meldalor.navigation.ui.cicerone

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.navigation.ui.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.ui.cicerone.command.SimpleScreenCommand
import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.ui.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy

class SimpleCiceroneRouter(screenManager: IScreensManager) : BaseCiceroneRouter(screenManager) {


    override fun newRootScreen(
        payload: BaseScreenPayload,
        policy: OverrideSameScreenPolicy
    ) {
        executeCommands(SimpleScreenCommand.NewRoot(toScreen(payload), policy))
    }


    override fun navigateTo(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
        executeCommands(SimpleScreenCommand.Forward(toScreen(payload), policy))
    }

    override fun replaceScreen(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.Replace(toScreen(payload)))
    }


    override fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig) {
        // The resolved screens keep the order of the payloads.
        executeCommands(SimpleScreenCommand.BackTo(payloads.map { toScreen(it) }.toTypedArray(), config))
    }


    override fun back() {
        executeCommands(SimpleScreenCommand.Back)
    }


    override fun exit() {
        executeCommands(SimpleScreenCommand.Exit)
    }


    override fun newChain(payloads: Array<BaseScreenPayload>, rootPolicy: OverrideSameScreenPolicy) {
        // The first payload gets rootPolicy and every later one gets OpenOnTop, so [A, B, C] sends
        // Forward(A, rootPolicy), Forward(B, OpenOnTop) and Forward(C, OpenOnTop). An empty array
        // sends no commands.
        executeCommands(*payloads.mapIndexed { index, payload ->
            val policy = if (index == 0) rootPolicy else OverrideSameScreenPolicy.OpenOnTop
            SimpleScreenCommand.Forward(toScreen(payload), policy)
        }.toTypedArray())
    }

    override fun newRootChain(vararg payloads: BaseScreenPayload) {
        // Go back to the root, replace it with the first payload, then open the rest on top
        executeCommands(*Array<SimpleScreenCommand>(payloads.size + 1) {
            // Index 0 holds the BackTo, so payload i sits at command i + 1. For (A, B) the array
            // is BackTo([]), Replace(A), Forward(B, OpenOnTop). With no payloads, only the BackTo
            // is sent.
            when (it) {
                0 -> SimpleScreenCommand.BackTo(arrayOf<AppScreen<*>>(), BackConfig.DEFAULT)
                1 -> SimpleScreenCommand.Replace(toScreen(payloads[it - 1]))
                else -> SimpleScreenCommand.Forward(toScreen(payloads[it - 1]), OverrideSameScreenPolicy.OpenOnTop)
            }
        })
    }

    override fun showDialog(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.ShowDialog(toDialogScreen(payload)))
    }

    override fun hideDialog(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.HideDialog(toDialogScreen(payload)))
    }
}
