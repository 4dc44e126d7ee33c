/*
 * Defines the closed set of commands the routers emit, each carrying already resolved screens plus
 * any policy, role or back config the navigator needs. Because the class is sealed, a navigator
 * can handle the commands with an exhaustive when. Back and Exit carry no data and so are single
 * objects.
 */
package com.meldalor.navigation.commons.cicerone.command

import com.meldalor.navigation.api.screen.AppScreen
import com.meldalor.navigation.api.screen.BaseDialogScreen
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole
import ru.terrakok.cicerone.commands.Command

sealed class SimpleScreenCommand : Command {
    class NewRoot(
        val screen: AppScreen<*>,
        val policy: OverrideSameScreenPolicy,
    ) : SimpleScreenCommand()

    class Forward(
        val screen: AppScreen<*>,
        val policy: OverrideSameScreenPolicy,
        val role: ScreenRole,
    ) : SimpleScreenCommand()

    class Replace(
        val screen: AppScreen<*>,
    ) : SimpleScreenCommand()

    /**
     * screens may be empty, which is how newRootChain sends it.
     */
    class BackTo(
        val screens: Array<AppScreen<*>>,
        val config: BackConfig,
    ) : SimpleScreenCommand()

    object Back : SimpleScreenCommand()

    object Exit : SimpleScreenCommand()

    class ShowDialog(
        val screen: BaseDialogScreen<*, *>,
    ) : SimpleScreenCommand()

    class HideDialog(
        val screen: BaseDialogScreen<*, *>,
    ) : SimpleScreenCommand()
}
