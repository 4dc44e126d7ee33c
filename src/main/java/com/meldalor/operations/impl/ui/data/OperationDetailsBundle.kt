/*
 * Holds the ordered view objects shown on an operation details screen.
 */
package com.meldalor.operations.impl.ui.data

import com.meldalor.core.api.ui.vo.IViewObject

data class OperationDetailsBundle(
    val content: List<IViewObject>
)
