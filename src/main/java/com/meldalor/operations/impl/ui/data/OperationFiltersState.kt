/*
 * Says whether the operation filters panel is hidden or shown with its view-object items.
 */
package com.meldalor.operations.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

sealed class OperationFiltersState {

    object Hidden : OperationFiltersState()

    data class Shown(val items: List<IViewObject>) : OperationFiltersState()
}
