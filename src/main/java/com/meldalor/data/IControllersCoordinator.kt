/*
 * Declares one hook for tying a coordinator to an Android Lifecycle.
 */
package com.meldalor.data

import androidx.lifecycle.Lifecycle

interface IControllersCoordinator {
    fun bindCoordinatorToLifecycle(lifecycle: Lifecycle)
}
