/*
 * Defines what a restriction banner view must support: following bottom sheet slide state, being
 * shown or hidden, rendering a LimitationVO, and sending user actions to one callback.
 */
package com.meldalor.restriction.ui.widget

import com.meldalor.betting.ui.view.helper.BottomSheetStateVO
import com.meldalor.restriction.domain.usecase.InternalRestrictionUIEvent
import com.meldalor.restriction.ui.vo.LimitationVO

interface IRestrictionWidget {

    fun acceptBottomSheetState(sheetState: BottomSheetStateVO)

    fun visible(isVisible: Boolean)

    fun setInternalRestrictionUiEventCallback(
        callback: (InternalRestrictionUIEvent) -> Unit
    )

    fun acceptState(vo: LimitationVO)

}
