/*
 * Observes the picture-in-picture permission delegate under a lifecycle owner, with a callback to
 * restore portrait mode, and controls dialog visibility and the system push settings dialog.
 */
package com.meldalor.event.api.ui.delegate.pippermission

import androidx.lifecycle.LifecycleOwner

interface IPictureInPicturePermissionViewDelegate {
	fun observe(lifecycleOwner: LifecycleOwner, pictureInPicturePermissionVMDelegate: IPictureInPicturePermissionVMDelegate, restorePortraitModeCallback: () -> Unit)
	fun setDialogVisibility(isVisible: Boolean)
	fun showSystemPushSettingsDialog()
}
