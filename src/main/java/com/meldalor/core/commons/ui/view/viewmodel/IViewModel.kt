/*
 * Lifecycle hooks; BaseViewModel clears subscription groups on stop and view destruction.
 */
package com.meldalor.core.commons.ui.view.viewmodel

interface IViewModel {
    fun onStart()

    fun onStop()

    fun onDestroyView()
}
