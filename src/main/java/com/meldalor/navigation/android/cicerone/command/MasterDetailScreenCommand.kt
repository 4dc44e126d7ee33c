/*
 * Commands for a master-detail layout, handed to Cicerone as Command objects. Because the class is
 * sealed, a navigator can cover every case in an exhaustive when. NewRoot, Forward and Replace
 * carry a primary AppScreen plus a DetailScreen for the secondary pane. BackTo, ShowDialog and
 * HideDialog have the same fields as their single-pane counterparts.
 */
package com.meldalor.navigation.android.cicerone.command

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseDialogScreen
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.DetailScreen
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.commands.Command

sealed class MasterDetailScreenCommand : Command {

  class NewRoot(
      val primaryScreen: AppScreen<*>,
      val secondaryScreenPayload: DetailScreen,
      val policy: OverrideSameScreenPolicy
  ) : MasterDetailScreenCommand()

  class Forward(
      val primaryScreen: AppScreen<*>,
      val secondaryScreenPayload: DetailScreen,
      val policy: OverrideSameScreenPolicy
  ) : MasterDetailScreenCommand()

  class Replace(
      val primaryScreen: AppScreen<*>,
      val secondaryScreenPayload: DetailScreen,
  ) : MasterDetailScreenCommand()

  class BackTo(
    val screens: Array<AppScreen<*>>,
    val config: BackConfig
  ) : MasterDetailScreenCommand()

  /**
   * Back and Exit carry no data, so each one is a single object instance.
   */
  object Back : MasterDetailScreenCommand()

  class ShowDialog(
    val screen: BaseDialogScreen<*, *>
  ): MasterDetailScreenCommand()

  class HideDialog(
    val screen: BaseDialogScreen<*, *>
  ): MasterDetailScreenCommand()

  object Exit : MasterDetailScreenCommand()

}
