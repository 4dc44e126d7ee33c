package com.meldalor.photo.api.ui.callback

import android.view.View

import java.io.File

/**
 * Callback that notifies about a requested pdf file.
 */
interface OnPdfRequestedListener {
    /**
     * @param widget The widget which has performed this callback.
     * @param outputFile The file to work with.
     */
    fun onPdfRequested(widget: View, outputFile: File)
}
