/*
 * Adapts a plain function to a lifecycle Observer by calling it with each changed value.
 */
package com.meldalor.signin.ui.view

import androidx.lifecycle.Observer

internal class SignInFragmentSamAndroidxLifecycleObserverClosure0<T>(private val function: (T) -> Unit) : Observer<T> {
    override fun onChanged(t: T) = function.invoke(t)
}
