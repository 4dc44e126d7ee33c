/*
 * Fotoapparat completion listener that hands the resulting bitmap photo, which may be null, to the
 * activity's processBitmap.
 */
package com.solrerix.photo.android.view

import io.fotoapparat.result.BitmapPhoto
import io.fotoapparat.result.WhenDoneListener

class ProcessBitmapWhenDoneListener(private val activity: PhotoCaptureActivity) :
    WhenDoneListener<BitmapPhoto> {
    override fun whenDone(bitmapPhoto: BitmapPhoto?) =
        activity.processBitmap(bitmapPhoto)
}
