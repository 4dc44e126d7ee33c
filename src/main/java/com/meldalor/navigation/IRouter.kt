/*
 * Describes navigation by screen payload: opening single screens or chains, stepping back, exiting
 * and asking whether back navigation is available, each optionally aimed at a ScreenRole. It also
 * shows and hides a blocking progress indicator and builds dialogs by DialogType.
 */
package com.meldalor.navigation

import com.meldalor.core.ui.data.BaseScreenPayload
import com.meldalor.core.ui.dialog.content.DialogContentHolder
import com.meldalor.core.ui.dialog.data.DialogType
import com.meldalor.navigation.ui.screen.config.BackConfig
import com.meldalor.navigation.ui.screen.config.ScreenChainConfig
import com.meldalor.navigation.ui.screen.config.ScreenConfig
import com.meldalor.navigation.android.screen.properties.OverrideSameScreenPolicy
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.ui.view.dialog.contract.IDialog

interface IRouter {

    fun back(role: ScreenRole? = null)

    fun backTo(payload: BaseScreenPayload, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    /**
     * In Router the single-payload overload wraps its argument into a one-element array and calls
     * this one, so both share one path.
     */
    fun backTo(payloads: Array<BaseScreenPayload>, role: ScreenRole? = null, config: BackConfig = BackConfig.DEFAULT)

    /**
     * config chooses both the target role and whether the chain becomes the new root; a null
     * screenPolicy lets Router fall back to a default.
     */
    fun executeChain(payloads: Array<BaseScreenPayload>, config: ScreenChainConfig, screenPolicy: OverrideSameScreenPolicy?)

    fun isBackNavigationAvailable(role: ScreenRole? = null): Boolean

    fun isBoundToNavigator(role: ScreenRole? = null): Boolean

    fun exit(role: ScreenRole? = null)

    fun hideBlockingProgressDialog()

    /**
     * Opens the screen for [payload] using its default screen config, transformed by [config].
     */
    fun openScreen(payload: BaseScreenPayload, config: (ScreenConfig) -> ScreenConfig = { it })

    fun showBlockingProgressDialog()

    fun obtainDialog(
        dialogCreator: DialogContentHolder.ContentCreator<*>,
        dialogType: DialogType = DialogType.Unspecified,
        replaceShowingDialog: Boolean = true
    ): IDialog
}
