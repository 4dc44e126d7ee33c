/*
 * Adapts a Kotlin function to an androidx Observer, passing each changed value to it.
 */
package com.meldalor.process.ident.identprocess.qiwi.ui.view

import androidx.lifecycle.Observer

internal class QiwiIdentSendPassportFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T> {

    override fun onChanged(t: T) {
        function(t)
    }
}
