/*
 * Defines the closed set of single-pane commands that SimpleCiceroneRouter builds for a navigator
 * to consume. Each command carries screens that are already resolved. Back and Exit are singleton
 * objects because they carry no data.
 */
package com.meldalor.navigation.ui.cicerone.command

import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.BaseDialogScreen
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.commands.Command

sealed class SimpleScreenCommand : Command {

    class NewRoot(
        val screen: AppScreen<*>,
        val policy: OverrideSameScreenPolicy
    ): SimpleScreenCommand()

    class Forward(
        val screen: AppScreen<*>,
        val policy: OverrideSameScreenPolicy
    ): SimpleScreenCommand()

    class Replace(
        val screen: AppScreen<*>
    ): SimpleScreenCommand()


    /**
     * newRootChain sends this command with an empty screens array as its first step.
     */
    class BackTo(
        val screens: Array<AppScreen<*>>,
        val config: BackConfig
    ): SimpleScreenCommand()


    object Back: SimpleScreenCommand()

    class ShowDialog(
        val screen: BaseDialogScreen<*, *>,
    ): SimpleScreenCommand()

    class HideDialog(
        val screen: BaseDialogScreen<*, *>,
    ): SimpleScreenCommand()


    object Exit: SimpleScreenCommand()
}
