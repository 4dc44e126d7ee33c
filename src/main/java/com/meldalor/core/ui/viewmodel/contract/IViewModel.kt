package com.meldalor.core.ui.viewmodel.contract

/**
 * A screen's view model, told about its screen's pause, stop and destroy so it can drop the work
 * bound to them.
 */
interface IViewModel {
    fun onPause()

    fun onStop()

    fun onDestroy()
}
