/*
 * Builds a restriction feature tied to a view lifecycle and an attach signal. Through
 * IRestrictionView it exposes the widget, the presentation and interaction use cases, and a filter
 * over LimitationVO values. All navigation wiring happens once, at construction.
 */
package com.meldalor.restriction.ui.view

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

import com.meldalor.betting.ui.view.helper.BottomSheetStateVO
import com.meldalor.core.ui.view.BaseAttachableFeature
import com.meldalor.navigation.android.IRouter
import com.meldalor.navigation.android.screen.properties.ScreenRole
import com.meldalor.restriction.domain.usecase.IRestrictionUC
import com.meldalor.restriction.ui.view.util.IRestrictionNavigationHandler
import com.meldalor.restriction.ui.vo.LimitationVO
import com.meldalor.restriction.ui.widget.IRestrictionWidget

class RestrictionFeature(
    restrictionNavigationHandler: IRestrictionNavigationHandler,
    router: IRouter,
    viewLifecycleOwner: LifecycleOwner,
    attachLiveData: LiveData<Boolean>,
    sheetState: LiveData<BottomSheetStateVO>? = null,
    override val restrictionWidget: IRestrictionWidget,
    override val restrictionPresentation: IRestrictionUC.Presentation,
    override val restrictionInteraction: IRestrictionUC.Interaction,
    override val restrictionPredicate: (LimitationVO) -> Boolean
) : BaseAttachableFeature(attachLiveData, viewLifecycleOwner), IRestrictionView {

    /**
     * The getter builds a new ScreenRole.Primary on every read.
     */
    override val role: ScreenRole
        get() = ScreenRole.Primary()

    init {
        // Runs in the constructor, so the navigation handler, router and sheet state (null by
        // default) are bound before any caller uses the feature. None of them is kept as a
        // property.
        bindRestriction(lifecycleOwner, restrictionNavigationHandler, router, sheetState)
    }

}
