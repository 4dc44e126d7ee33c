/*
 * Commands for a single-pane layout, built by SimpleCiceroneRouter and handed to Cicerone as
 * Command objects. Because the class is sealed, a navigator can cover every case in an exhaustive
 * when.
 */
package com.meldalor.navigation.android.cicerone.command

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseDialogScreen
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.commands.Command

sealed class SimpleScreenCommand : Command {

  class NewRoot(
    val screen: AppScreen<*>,
    val policy: OverrideSameScreenPolicy
  ) : SimpleScreenCommand()

  class Forward(
    val screen: AppScreen<*>,
    val policy: OverrideSameScreenPolicy
  ) : SimpleScreenCommand()

  class Replace(
    val screen: AppScreen<*>
  ) : SimpleScreenCommand()

  /**
   * Holds screens that are already resolved, not payloads. An empty array is what newRootChain
   * sends before it replaces the root.
   */
  class BackTo(
    val screens: Array<AppScreen<*>>,
    val config: BackConfig
  ) : SimpleScreenCommand()

  object Back : SimpleScreenCommand()

  class ShowDialog(
    val screen: BaseDialogScreen<*, *>
  ): SimpleScreenCommand()

  class HideDialog(
    val screen: BaseDialogScreen<*, *>
  ): SimpleScreenCommand()

  object Exit : SimpleScreenCommand()

}
