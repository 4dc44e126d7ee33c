/*
 * When the view-model delegate fires its event, this restores portrait mode through the caller's
 * callback and then shows a dialog whose primary button opens the picture-in-picture settings
 * screen. observe has to be called for that event to be handled. The shown dialog is kept in a
 * field so setDialogVisibility can hide and reshow the same instance. The field is cleared when
 * that dialog is dismissed.
 */
package com.meldalor.event.impl.ui.delegate.pippermission

import androidx.lifecycle.LifecycleOwner
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.impl.fon.ui.dialogcreator.config.DialogContentConfig
import com.meldalor.core.impl.fon.ui.dialogcreator.content.creator.SimpleMessageContentCreator
import com.meldalor.dialog.android.api.IDialog
import com.meldalor.event.api.ui.data.PictureInPictureSettingsPayload
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionViewDelegate
import com.meldalor.feature.systempush.impl.R
import com.meldalor.navigation.api.IRouter
import javax.inject.Inject

class PictureInPicturePermissionViewDelegate @Inject constructor(private val router: IRouter) : IPictureInPicturePermissionViewDelegate {
    private var dialog: IDialog? = null

    override fun observe(
        lifecycleOwner: LifecycleOwner,
        pictureInPicturePermissionVMDelegate: IPictureInPicturePermissionVMDelegate,
        restorePortraitModeCallback: () -> Unit
    ) {
        pictureInPicturePermissionVMDelegate.showPictureInPicturePermissionDialogEvent.observe(lifecycleOwner) {
            // Portrait mode is restored before the dialog is shown.
            restorePortraitModeCallback()
            showSystemPushSettingsDialog()
        }
    }

    override fun showSystemPushSettingsDialog() {
        // Each call replaces the stored reference with a new dialog; only the latest one is kept
        // for setDialogVisibility, and an earlier dialog that is still open is dismissed.
        dialog?.dismiss()
        dialog = router.obtainDialog(
            SimpleMessageContentCreator(
                message = IStringVO.Resource(R.string.event_dialog_description_picture_in_picture_permission),
                config = DialogContentConfig.Builder().run {
                    title = IStringVO.Resource(R.string.event_dialog_title_picture_in_picture_permission)
                    addPrimaryButton(
                        text =  IStringVO.Resource(R.string.event_dialog_action_picture_in_picture_permission),
                        onClick = {
                            router.openScreen(PictureInPictureSettingsPayload())
                        }
                    )
                    build()
                }
            )) { false }.also { fragment ->
            fragment.setOnDismissListener {
                // The identity check lets the dismissal of a replaced dialog leave the newer
                // reference in place.
                if (dialog === fragment) dialog = null
            }
        }
        dialog?.show()
    }

    override fun setDialogVisibility(isVisible: Boolean) {
        // Hiding and showing reuse the same dialog; nothing happens once it has been dismissed or
        // if none was shown.
        if (isVisible) {
            dialog?.show()
        } else {
            dialog?.hide()
        }
    }
}
