/*
 * Turns each navigation request into one or more SimpleScreenCommand objects and runs them through
 * executeCommands from Cicerone's BaseRouter, which passes them in order to the navigator.
 * Payloads become screens or dialog screens through the toScreen and toDialogScreen helpers of the
 * base class, so all screen lookup stays in the IScreensManager given to the constructor. The two
 * chain methods put several commands into one executeCommands call, so those commands are applied
 * together and in that order.
 */
package com.meldalor.navigation.android.cicerone

import com.meldalor.navigation.android.cicerone.base.BaseCiceroneRouter
import com.meldalor.navigation.android.cicerone.command.SimpleScreenCommand
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.manager.IScreensManager
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy

class SimpleCiceroneRouter(
  screenManager: IScreensManager,
) : BaseCiceroneRouter(screenManager) {

  override fun showDialog(payload: BaseScreenPayload) {
    executeCommands(
      SimpleScreenCommand.ShowDialog(payload.toDialogScreen())
    )
  }

  override fun hideDialog(payload: BaseScreenPayload) {
    executeCommands(
      SimpleScreenCommand.HideDialog(payload.toDialogScreen())
    )
  }

  override fun newRootScreen(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
    executeCommands(
      SimpleScreenCommand.NewRoot(payload.toScreen(), policy)
    )
  }

  override fun navigateTo(payload: BaseScreenPayload, policy: OverrideSameScreenPolicy) {
    executeCommands(
      SimpleScreenCommand.Forward(payload.toScreen(), policy)
    )
  }

  override fun replaceScreen(payload: BaseScreenPayload) {
    executeCommands(
      SimpleScreenCommand.Replace(payload.toScreen())
    )
  }

  override fun backTo(payloads: Array<BaseScreenPayload>, config: BackConfig) {
    executeCommands(
      SimpleScreenCommand.BackTo(payloads.map { it.toScreen() }.toTypedArray(), config)
    )
  }

  override fun back() {
    executeCommands(
      SimpleScreenCommand.Back
    )
  }

  override fun exit() {
    executeCommands(
      SimpleScreenCommand.Exit
    )
  }

  override fun newChain(
    payloads: Array<BaseScreenPayload>,
    rootPolicy: OverrideSameScreenPolicy
  ) {
    // The first payload uses rootPolicy and every later one uses OpenOnTop. For payloads A, B, C
    // this sends Forward(A, rootPolicy), Forward(B, OpenOnTop), Forward(C, OpenOnTop); an empty
    // array sends no commands.
    executeCommands(
      *payloads.mapIndexed { index, screen ->
        SimpleScreenCommand.Forward(
          screen.toScreen(),
          policy = if (index == 0) {
            rootPolicy
          } else {
            OverrideSameScreenPolicy.OpenOnTop
          }
        )
      }.toTypedArray()
    )
  }

  /**
   * The command array is one longer than payloads because the reset step comes first. Payloads A,
   * B give BackTo, Replace(A), Forward(B). An empty call gives only the BackTo, since index 1 is
   * never built.
   */
  override fun newRootChain(vararg payloads: BaseScreenPayload) {
    // Сброс стека до корня, замена корня первым экраном, остальные открываются поверх
    executeCommands(
      *Array<SimpleScreenCommand>(payloads.size + 1) { index ->
        when (index) {
          0 -> SimpleScreenCommand.BackTo(arrayOf(), BackConfig.DEFAULT)
          1 -> SimpleScreenCommand.Replace(payloads[0].toScreen())
          else -> SimpleScreenCommand.Forward(
            payloads[index - 1].toScreen(),
            OverrideSameScreenPolicy.OpenOnTop
          )
        }
      }
    )
  }
}
