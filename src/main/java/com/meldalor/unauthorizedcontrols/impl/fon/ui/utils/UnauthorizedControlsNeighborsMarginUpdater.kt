package com.meldalor.unauthorizedcontrols.impl.fon.ui.utils

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsHost
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsNeighborsMarginUpdater
import javax.inject.Inject

/**
 * Keeps the bottom margin of the given views equal to the controls' current height.
 */
class UnauthorizedControlsNeighborsMarginUpdater @Inject constructor(
    private val host: IUnauthorizedControlsHost,
) : IUnauthorizedControlsNeighborsMarginUpdater {

    private var views: List<View> = emptyList()

    private val heightChangeListener: (controlsHeight: Int) -> Unit = { controlsHeight ->
        views.forEach {
            it.updateLayoutParams<ViewGroup.MarginLayoutParams> { bottomMargin = controlsHeight }
        }
    }

    override fun setUpdatableViews(views: List<View>) {
        this.views = views
        host.addControlsHeightChangeListener(heightChangeListener)
    }

}
