/*
 * Base for the app's routers. It keeps the IScreensManager that maps payloads to screens and
 * declares the navigation operations that subclasses turn into Cicerone commands.
 */
package com.meldalor.navigation.android.cicerone.base

import com.meldalor.navigation.android.screen.AppScreen
import com.meldalor.navigation.android.screen.BaseDialogScreen
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import ru.terrakok.cicerone.BaseRouter

abstract class BaseCiceroneRouter(
    private val screenManager: IScreensManager
) : BaseRouter() {

  /**
   * Resolves a payload to a regular screen through screenManager. Subclasses call it while
   * building commands, so the lookup rules live only in the manager.
   */
  protected fun BaseScreenPayload.toScreen(): AppScreen<*> {
    return screenManager.getScreen(this)
  }

  /**
   * Works like toScreen but asks the manager for a dialog screen; it is used for the show and hide
   * dialog commands.
   */
  protected fun BaseScreenPayload.toDialogScreen(): BaseDialogScreen<*, *> {
    return screenManager.getDialogScreen(this)
  }

  abstract fun showDialog(payload: BaseScreenPayload)
  abstract fun hideDialog(payload: BaseScreenPayload)

  abstract fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy)
  abstract fun newChain(payloads: Array<BaseScreenPayload>, rootPolicy: OverrideSameScreenPolicy)
  abstract fun newRootChain(vararg payloads: BaseScreenPayload)

  abstract fun navigateTo(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy)
  abstract fun replaceScreen(payload: BaseScreenPayload)

  abstract fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig)
  abstract fun back()

  abstract fun exit()

}
