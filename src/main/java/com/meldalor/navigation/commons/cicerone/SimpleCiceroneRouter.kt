/*
 * Turns each navigation request into SimpleScreenCommand values and passes them to the Cicerone
 * router's executeCommands. Payloads become screens through the toScreen and toDialogScreen
 * helpers of BaseCiceroneRouter, so the screens manager decides which screen a payload maps to.
 * The chain operations build several commands and send them in a single executeCommands call, in
 * array order.
 */
package com.meldalor.navigation.commons.cicerone

import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole
import com.meldalor.navigation.commons.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.commons.cicerone.command.SimpleScreenCommand
import com.meldalor.navigation.commons.screen.manager.IScreensManager

class SimpleCiceroneRouter(
    screenManager: IScreensManager,
) : BaseCiceroneRouter(screenManager) {

    override fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
        executeCommands(SimpleScreenCommand.NewRoot(payload.toScreen(), policy))
    }

    override fun navigateTo(
        payload: BaseScreenPayload,
        policy: OverrideSameScreenPolicy,
        role: ScreenRole,
    ) {
        executeCommands(SimpleScreenCommand.Forward(payload.toScreen(), policy, role))
    }

    override fun replaceScreen(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.Replace(payload.toScreen()))
    }

    override fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig) {
        // All payloads go into one BackTo command rather than one command each; how the screens
        // and config are applied is up to the navigator.
        val commands = arrayOf(
            SimpleScreenCommand.BackTo(
                payloads.map { it.toScreen() }.toTypedArray(),
                config,
            ),
        )
        executeCommands(*commands)
    }

    override fun back() {
        executeCommands(SimpleScreenCommand.Back)
    }

    override fun exit() {
        executeCommands(SimpleScreenCommand.Exit)
    }

    override fun newChain(
        payloads: Array<BaseScreenPayload>,
        rootPolicy: OverrideSameScreenPolicy,
        role: ScreenRole,
    ) {
        // Only the first screen uses rootPolicy and every later one opens on top. For payloads [A,
        // B, C] this yields Forward(A, rootPolicy), Forward(B, OpenOnTop) and Forward(C,
        // OpenOnTop). An empty array sends no commands.
        val commands = payloads
            .mapIndexed { index, screen ->
                SimpleScreenCommand.Forward(
                    screen = screen.toScreen(),
                    policy = if (index > 0) {
                        OverrideSameScreenPolicy.OpenOnTop
                    } else {
                        rootPolicy
                    },
                    role = role,
                )
            }.toTypedArray()

        executeCommands(*commands)
    }

    override fun newRootChain(payloads: Array<BaseScreenPayload>, role: ScreenRole) {
        // The extra slot holds the leading BackTo. For payloads [A, B] the array becomes
        // BackTo(empty, DEFAULT), Replace(A), Forward(B, OpenOnTop). With an empty array only the
        // BackTo is sent, and payloads[0] is never read.
        val commands = Array<SimpleScreenCommand?>(payloads.size + 1) { null }

        for (index in commands.indices) {
            commands[index] = when (index) {
                0 -> SimpleScreenCommand.BackTo(emptyArray(), BackConfig.DEFAULT)
                1 -> SimpleScreenCommand.Replace(payloads[0].toScreen())
                else -> SimpleScreenCommand.Forward(
                    screen = payloads[index - 1].toScreen(),
                    policy = OverrideSameScreenPolicy.OpenOnTop,
                    role = role,
                )
            }
        }

        // The loop fills every slot, so no null remains when the array is cast to the non-null
        // type.
        @Suppress("UNCHECKED_CAST")
        executeCommands(*(commands as Array<SimpleScreenCommand>))
    }

    override fun showDialog(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.ShowDialog(payload.toDialogScreen()))
    }

    override fun hideDialog(payload: BaseScreenPayload) {
        executeCommands(SimpleScreenCommand.HideDialog(payload.toDialogScreen()))
    }
}
