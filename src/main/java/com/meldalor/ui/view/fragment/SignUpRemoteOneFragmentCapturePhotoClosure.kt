/*
 * Adapts a PhotoTakingView to Callable, so each call runs beginTransaction on that view and
 * returns the File it gives.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.photo.ui.widget.PhotoTakingView
import java.io.File
import java.util.concurrent.Callable

internal class SignUpRemoteOneFragmentCapturePhotoClosure(
    private val view: PhotoTakingView
) : Callable<File> {
    override fun call(): File {
        return view.beginTransaction()
    }
}
