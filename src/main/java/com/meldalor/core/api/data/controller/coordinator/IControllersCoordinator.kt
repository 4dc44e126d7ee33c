/*
 * Binds a coordinator to an androidx Lifecycle, with catalog updates off by default.
 */
package com.meldalor.core.api.data.controller.coordinator

import androidx.lifecycle.Lifecycle

interface IControllersCoordinator {

    fun bindCoordinatorToLifecycle(lifecycle: Lifecycle, canUpdateFactorsCatalogs: Boolean = false)
}
