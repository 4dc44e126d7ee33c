/*
 * Exposes a one-off event that asks the view to show the picture-in-picture permission dialog;
 * sending posts Unit with postValue, so the send may happen off the main thread.
 */
package com.meldalor.event.impl.ui.delegate.pippermission

import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.event.api.ui.delegate.pippermission.IPictureInPicturePermissionVMDelegate
import javax.inject.Inject

class PictureInPicturePermissionVMDelegate @Inject constructor() : IPictureInPicturePermissionVMDelegate {
    override val showPictureInPicturePermissionDialogEvent = SingleLiveEvent<Unit>()

    override fun sendPictureInPicturePermissionDialogEvent() = showPictureInPicturePermissionDialogEvent.postValue(Unit)
}
