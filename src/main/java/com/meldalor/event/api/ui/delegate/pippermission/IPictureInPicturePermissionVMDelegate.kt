/*
 * Sends and exposes a Unit event that requests the picture-in-picture permission dialog.
 */
package com.meldalor.event.api.ui.delegate.pippermission

import androidx.lifecycle.LiveData

interface IPictureInPicturePermissionVMDelegate {
	fun sendPictureInPicturePermissionDialogEvent()
	val showPictureInPicturePermissionDialogEvent: LiveData<Unit>
}
