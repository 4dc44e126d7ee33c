/*
 * Turns navigation requests into master-detail commands and hands them to executeCommands from
 * BaseCiceroneRouter. Each payload becomes a primary screen through toScreen. getDetails asks the
 * injected matcher what the detail pane should do: keep its current content or open a fragment
 * screen under a policy. Forward, NewRoot and Replace carry both parts, while back, exit and
 * dialog commands carry no detail. Multi-step operations build a command array and send it in a
 * single executeCommands call.
 */
package com.meldalor.navigation.android.cicerone

import com.meldalor.navigation.android.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.android.cicerone.command.MasterDetailScreenCommand
import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.manager.IMasterDetailMatcher
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.DetailMatchingBehaviorPayload
import com.meldalor.navigation.android.screen.properties.DetailScreen
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy

class MasterDetailCiceroneRouter(
    screenManager: IScreensManager,
    private val masterDetailMatcher: IMasterDetailMatcher
) : BaseCiceroneRouter(screenManager) {

    override fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
        val pack = toPrimarySecondary(payload, policy)
        executeCommands(MasterDetailScreenCommand.NewRoot(pack.primary, pack.secondary, policy))
    }

    override fun navigateTo(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
        val pack = toPrimarySecondary(payload, policy)
        executeCommands(MasterDetailScreenCommand.Forward(pack.primary, pack.secondary, policy))
    }

    override fun replaceScreen(payload: BaseScreenPayload) {
        // Replace is passed as the default detail policy, so it applies only when the matcher's
        // Open result carries no policy of its own.
        val pack = toPrimarySecondary(payload, OverrideSameScreenPolicy.Replace)
        executeCommands(MasterDetailScreenCommand.Replace(pack.primary, pack.secondary))
    }

    override fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig) {
        val screens = Array<AppScreen<*>>(payloads.size) { i -> payloads[i].toScreen() }
        executeCommands(MasterDetailScreenCommand.BackTo(screens, config))
    }

    override fun back() {
        executeCommands(MasterDetailScreenCommand.Back)
    }

    override fun exit() {
        executeCommands(MasterDetailScreenCommand.Exit)
    }

    /**
     * The first payload uses rootPolicy and every later one uses OpenOnTop, both for its Forward
     * command and as its detail default. For three payloads this gives Forward(rootPolicy),
     * Forward(OpenOnTop), Forward(OpenOnTop). An empty array sends no commands.
     */
    override fun newChain(payloads: Array<BaseScreenPayload>, rootPolicy: OverrideSameScreenPolicy) {
        val commands =
            Array<MasterDetailScreenCommand>(payloads.size) { i ->
                val pack = toPrimarySecondary(payloads[i], if (i == 0) rootPolicy else OverrideSameScreenPolicy.OpenOnTop)
                MasterDetailScreenCommand.Forward(
                    pack.primary,
                    pack.secondary,
                    if (i == 0) rootPolicy else OverrideSameScreenPolicy.OpenOnTop
                )
            }
        executeCommands(*commands)
    }

    override fun newRootChain(vararg payloads: BaseScreenPayload) {
        // Clears the stack, replaces the root with the first payload and opens the rest on top of it
        val commands =
            Array<MasterDetailScreenCommand>(
                payloads.size +
                    1
            ) { i ->
                when (i) {
                    0 -> {
                        val screens = emptyArray<AppScreen<*>>()
                        MasterDetailScreenCommand.BackTo(screens, BackConfig.DEFAULT)
                    }
                    1 -> {
                        val masterPack = toPrimarySecondary(payloads[0], OverrideSameScreenPolicy.Replace)
                        MasterDetailScreenCommand.Replace(masterPack.primary, masterPack.secondary)
                    }
                    else -> {
                        // Index i - 1 is used because slot 0 holds BackTo, so command slot 2
                        // carries the second payload.
                        val pack = toPrimarySecondary(payloads[i - 1], OverrideSameScreenPolicy.OpenOnTop)
                        MasterDetailScreenCommand.Forward(pack.primary, pack.secondary, OverrideSameScreenPolicy.OpenOnTop)
                    }
                }
            }
        executeCommands(*commands)
    }

    override fun showDialog(payload: BaseScreenPayload) {
        // Dialogs are converted with toDialogScreen and skip the detail lookup entirely.
        executeCommands(MasterDetailScreenCommand.ShowDialog(payload.toDialogScreen()))
    }

    override fun hideDialog(payload: BaseScreenPayload) {
        executeCommands(MasterDetailScreenCommand.HideDialog(payload.toDialogScreen()))
    }

    private fun toPrimarySecondary(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy): PayloadsPack {
        return PayloadsPack(
            primary = payload.toScreen(),
            secondary = getDetails(payload, policy)
        )
    }

    /**
     * A policy returned by the matcher's Open result takes precedence over defaultPolicy. The
     * default is used only when that policy is null.
     */
    private fun getDetails(payload: BaseScreenPayload, defaultPolicy: OverrideSameScreenPolicy): DetailScreen {
        return when (val detailPayload = masterDetailMatcher.getDetailPayload(payload)) {
            is DetailMatchingBehaviorPayload.Retain -> DetailScreen.Retain
            is DetailMatchingBehaviorPayload.Open -> {
                // Activity screens have no detail pane, so the current detail is kept
                if (payload.toScreen() is AppScreen.ActivityScreen)
                    DetailScreen.Retain
                else {
                    // Any detail payload that does not convert to a FragmentScreen makes the
                    // router throw instead of sending a command.
                    val screen = detailPayload.payload.toScreen() as? AppScreen.FragmentScreen<*, *>
                        ?: throw IllegalStateException("Detail could be only a fragment screen")
                    DetailScreen.Screen(screen, detailPayload.policy ?: defaultPolicy)
                }
            }
        }
    }

    /**
     * Pairs the converted primary screen with the chosen detail, so the command builders above can
     * read both from one call.
     */
    private data class PayloadsPack(val primary: AppScreen<*>, val secondary: DetailScreen)
}
