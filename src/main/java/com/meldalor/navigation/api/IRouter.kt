/*
 * Router API for opening screens, going back and exiting, executing chains of screens, and showing
 * dialogs. Most calls take a role that defaults to null.
 */
package com.meldalor.navigation.api

import com.meldalor.dialog.android.api.DialogType
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.dialog.android.api.IDialogContentCreator
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.navigation.api.screen.config.BackConfig
import com.meldalor.navigation.api.screen.config.ScreenChainConfig
import com.meldalor.navigation.api.screen.config.ScreenConfig
import com.meldalor.navigation.api.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.api.screen.properties.ScreenRole

interface IRouter {

    /**
     * Both queries accept a null role, which is also the default.
     */
    fun isBoundToNavigator(role: ScreenRole? = null): Boolean

    fun isBackNavigationAvailable(role: ScreenRole? = null): Boolean

    /**
     * config transforms the default ScreenConfig; the default lambda returns it unchanged.
     */
    fun openScreen(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig = { it })

    fun back(role: ScreenRole? = null)

    /**
     * Returns to a single payload; the overload below takes several. Both use BackConfig.DEFAULT
     * unless told otherwise.
     */
    fun backTo(payload: BaseScreenPayload, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    fun backTo(payloads: Array<BaseScreenPayload>, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    /**
     * Runs a series of payloads under one chain config; screenPolicy may be null.
     */
    fun executeChain(payloads: Array<BaseScreenPayload>, config: ScreenChainConfig, screenPolicy: OverrideSameScreenPolicy?)

    fun exit(role: ScreenRole? = null)

    /**
     * Returns an IDialog; replaceShowingDialogCondition is a predicate over an IDialog, and by
     * default it accepts every dialog.
     */
    fun obtainDialog(
        dialogCreator: IDialogContentCreator<*>,
        dialogType: DialogType = DialogType.Unspecified,
        dialogTag: Any? = null,
        replaceShowingDialogCondition: (IDialog) -> Boolean = { true }
    ): IDialog

    /**
     * Show and hide of the blocking progress dialog are exposed as a pair.
     */
    fun showBlockingProgressDialog()

    fun hideBlockingProgressDialog()
}
