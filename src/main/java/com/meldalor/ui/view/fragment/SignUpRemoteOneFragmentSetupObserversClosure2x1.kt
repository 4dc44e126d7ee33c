/*
 * RxJava mapper that pairs the PhotoTakingView fixed at construction with each Boolean it maps, so
 * later steps get both the view and the flag.
 */
package com.meldalor.ui.view.fragment

import com.meldalor.photo.ui.widget.PhotoTakingView
import io.reactivex.functions.Function

internal class SignUpRemoteOneFragmentSetupObserversClosure2x1(
    private val currentView: PhotoTakingView
) : Function<Boolean, Pair<PhotoTakingView, Boolean>> {
    override fun apply(isGranted: Boolean): Pair<PhotoTakingView, Boolean> {
        return Pair(currentView, isGranted)
    }
}
