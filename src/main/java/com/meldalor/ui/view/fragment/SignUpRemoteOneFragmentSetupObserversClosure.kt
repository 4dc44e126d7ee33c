/*
 * RxJava mapper that casts a View to PhotoTakingView; a view of any other type makes apply throw
 * ClassCastException.
 */
package com.meldalor.ui.view.fragment

import android.view.View
import com.meldalor.photo.ui.widget.PhotoTakingView
import io.reactivex.functions.Function

internal object SignUpRemoteOneFragmentSetupObserversClosure : Function<View, PhotoTakingView> {
    override fun apply(view: View): PhotoTakingView {
        return view as PhotoTakingView
    }
}
