/*
 * Sends the clicked operation's view object to the fragment's onOperationClicked, so each row tap
 * reaches the fragment.
 */
package com.meldalor.operations.impl.ui.view

import com.meldalor.operations.commons.ui.vo.OperationVO

class OperationClick(private val fragment: OperationsFragment): (OperationVO) -> Unit {

    override fun invoke(operationVO: OperationVO) {
        fragment.onOperationClicked(operationVO)
    }
}
