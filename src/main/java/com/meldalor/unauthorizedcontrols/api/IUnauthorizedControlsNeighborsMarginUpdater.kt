/*
 * Contract for an object given the views whose margins it adjusts.
 */
package com.meldalor.unauthorizedcontrols.api

import android.view.View

interface IUnauthorizedControlsNeighborsMarginUpdater {
    fun setUpdatableViews(views: List<View>)
}
