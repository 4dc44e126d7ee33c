/*
 * Callback through which a view asks for a photo to be captured into a given file.
 */
package com.meldalor.photo.ui.callback

import android.view.View

import java.io.File

interface OnPhotoCaptureRequestedListener {

    fun onPhotoCaptureRequested(widget: View, outputFile: File)

}
