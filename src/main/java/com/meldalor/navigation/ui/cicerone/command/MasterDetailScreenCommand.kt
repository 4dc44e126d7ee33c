/*
 * Defines the closed set of commands for a master-detail layout, parallel to SimpleScreenCommand.
 * NewRoot, Forward and Replace carry both a primary screen and a DetailScreen for the secondary
 * part. BackTo, Back, the dialog commands and Exit refer to screens alone, with no detail part.
 * Because the class is sealed, a navigator can handle every case in an exhaustive when.
 */
package com.meldalor.navigation.ui.cicerone.command

import com.meldalor.navigation.ui.screen.AppScreen
import com.meldalor.navigation.ui.screen.BaseDialogScreen
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.DetailScreen
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.commands.Command

sealed class MasterDetailScreenCommand : Command {

    /**
     * The secondary field is typed DetailScreen rather than a resolved AppScreen.
     */
    class NewRoot(
        val primaryScreen: AppScreen<*>,
        val secondaryScreenPayload: DetailScreen,
        val policy: OverrideSameScreenPolicy
    ): MasterDetailScreenCommand()

    class Forward(
        val primaryScreen: AppScreen<*>,
        val secondaryScreenPayload: DetailScreen,
        val policy: OverrideSameScreenPolicy
    ): MasterDetailScreenCommand()


    class Replace(
        val primaryScreen: AppScreen<*>,
        val secondaryScreenPayload: DetailScreen
    ): MasterDetailScreenCommand()


    class BackTo(
        val screens: Array<AppScreen<*>>,
        val config: BackConfig
    ): MasterDetailScreenCommand()


    object Back: MasterDetailScreenCommand()

    class ShowDialog(
        val screen: BaseDialogScreen<*, *>,
    ): MasterDetailScreenCommand()

    class HideDialog(
        val screen: BaseDialogScreen<*, *>,
    ): MasterDetailScreenCommand()


    object Exit: MasterDetailScreenCommand()
}
