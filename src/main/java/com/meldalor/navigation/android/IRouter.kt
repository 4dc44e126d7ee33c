/*
 * Declares the router contract: opening one screen or a chain of screens from payloads, returning
 * to a target screen or chain, stepping back or exiting for a role, and obtaining dialogs or a
 * blocking progress dialog.
 */
package com.meldalor.navigation.android

import com.meldalor.core.ui.dialog.DialogContentHolder
import com.meldalor.core.ui.dialog.DialogType
import com.meldalor.core.ui.dialog.IDialog
import com.meldalor.navigation.android.screen.BaseScreenPayload
import com.meldalor.navigation.android.screen.config.BackConfig
import com.meldalor.navigation.android.screen.config.ScreenChainConfig
import com.meldalor.navigation.android.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenRole

interface IRouter {
    /**
     * @param screenPayload Входной объект экрана, который содержит полную информацию о том, какой экран отображать.
     * @param config Настройки отображения экрана.
     */
    fun openScreen(screenPayload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig = { it })

    /**
     * Unlike openScreen, this takes a whole array of payloads with one shared chain config and an
     * explicit OverrideSameScreenPolicy.
     */
    fun executeChain(screenPayloads: Array<out BaseScreenPayload>, chainConfig: ScreenChainConfig, onChainExist: OverrideSameScreenPolicy)

    /**
     * role defaults to null and config to BackConfig.DEFAULT, so callers may pass only the target
     * screen.
     */
    fun backTo(targetScreen: BaseScreenPayload, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    fun backTo(screenChain: Array<out BaseScreenPayload>, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    fun back(role: ScreenRole? = null)

    fun exit(role: ScreenRole? = null)

    /**
     * replaceShowingDialogCondition defaults to a lambda returning true for any showing dialog,
     * and dialogType and dialogTag are optional.
     */
    fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogType: DialogType = DialogType.Unspecified,
        dialogTag: Any? = null,
        replaceShowingDialogCondition: (IDialog) -> Boolean = { true }
    ): IDialog

    /**
     * Проверить, может ли роль [role] возвращаться назад
     */
    fun isBackNavigationAvailable(role: ScreenRole? = null): Boolean

    fun isBoundToNavigator(role: ScreenRole? = null): Boolean

    fun showBlockingProgressDialog()

    fun hideBlockingProgressDialog()
}
