/*
 * Wraps the fragment as a function value, so calling it with an operation item forwards that item
 * to onOperationClicked.
 */
package com.meldalor.operations.ui.view.child

import com.meldalor.operations.ui.holder.ProfileItemVO

internal class ProfileInnerFragmentUpdateItemsClosure1x1x2(private val fragment: ProfileInnerFragment<*>) :
        (ProfileItemVO.BaseOperationVO) -> Unit {

    override fun invoke(operation: ProfileItemVO.BaseOperationVO) {
        fragment.onOperationClicked(operation)
    }
}
