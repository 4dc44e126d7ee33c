/*
 * Reacts to a permission result by starting a photo capture. When permission is granted, it asks
 * the photo view for a target file, converts it to a Uri with getUriCompat using the fragment's
 * context, and opens the capture screen with that Uri, the file path and the view's id. The screen
 * config is copied with the fragment's role.
 */
package com.meldalor.process.ident.identprocess.remote.ui.view

import com.meldalor.photo.ui.data.PhotoCapturePayload
import com.meldalor.photo.ui.data.PhotoType
import com.meldalor.photo.ui.widget.PhotoTakingView
import com.meldalor.utils.getUriCompat
import java.io.File

class RemoteIdentCreateProcessFragmentSubscribeToPhotoPickAttemptClosure(
        private val fragment: RemoteIdentCreateProcessFragment,
        private val photoTakingView: PhotoTakingView
) : Function1<@ParameterName("isGranted") Boolean, Unit> {
    override fun invoke(isGranted: Boolean) {
        // A denied result does nothing, so no file transaction is begun and no screen is opened.
        if (isGranted) {
            val file: File = photoTakingView.beginTransaction()
            val uri = file.getUriCompat(fragment.requireContext())
            fragment.router.openScreen(
                    PhotoCapturePayload(
                            uri,
                            file.absolutePath,
                            photoTakingView.id,
                            photoType = PhotoType.UNSPECIFIED
                    ),
                    { cfg ->
                        cfg.copy(role = fragment.role)
                    }
            )
        }
    }
}
