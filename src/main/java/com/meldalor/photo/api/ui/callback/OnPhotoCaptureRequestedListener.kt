package com.meldalor.photo.api.ui.callback

import android.view.View

import com.meldalor.photo.api.data.PhotoType

import java.io.File

/**
 * Callback that notifies about a requested photo capture.
 */
interface OnPhotoCaptureRequestedListener {
    /**
     * @param widget The widget which has performed this callback.
     * @param outputFile The file to work with.
     * @param photoType The kind of photo to capture.
     */
    fun onPhotoCaptureRequested(
        widget: View,
        outputFile: File,
        photoType: PhotoType
    )
}
