/*
 * Shows the push settings dialog through the router, either directly or whenever a view model
 * delegate's event fires. observe ties the subscription to the given lifecycle owner, so it ends
 * with that owner. Each event builds a dialog with a title and one primary button, and that button
 * opens the push settings screen via the router.
 */
package com.meldalor.feature.systempush.impl.delegate

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogVMDelegate
import com.meldalor.feature.systempush.api.delegate.ISystemPushSettingsDialogViewDelegate
import com.meldalor.feature.systempush.impl.R
import com.meldalor.navigation.api.IRouter
import com.meldalor.restrictions.api.fon.PushSettingsPayload
import com.meldalor.restrictions.commons.ui.PushSettingsDialogContentCreator

import javax.inject.Inject

class SystemPushSettingsDialogViewDelegate @Inject constructor(
        private val router: IRouter
) : ISystemPushSettingsDialogViewDelegate {

    override fun observe(
            lifecycleOwner: LifecycleOwner,
            systemPushSettingsDialogVMDelegate: ISystemPushSettingsDialogVMDelegate
    ) {
        // The observer ignores the Unit payload; each delivered event builds a new dialog.
        systemPushSettingsDialogVMDelegate.getShowSystemPushSettingsDialogEvent()
                .observe(lifecycleOwner, Observer {
                    showSystemPushSettingsDialog()
                })
    }

    override fun showSystemPushSettingsDialog() {
        router.obtainDialog(
                PushSettingsDialogContentCreator(
                        DialogContentConfig.Builder().apply {
                            title = IStringVO.Resource(R.string.push_disabled_dialog_title)
                            // Pressing the primary button opens the push settings screen through
                            // the same injected router.
                            addPrimaryButton(IStringVO.Resource(R.string.push_disabled_dialog_button)) {
                                router.openScreen(PushSettingsPayload())
                            }
                        }.build()
                )
        ) { false }.show()
    }
}
