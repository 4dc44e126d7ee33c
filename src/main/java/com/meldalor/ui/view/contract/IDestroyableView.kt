/*
 * Declares a single onDestroy callback for views needing teardown.
 */
package com.meldalor.ui.view.contract

interface IDestroyableView {

    fun onDestroy()
}
