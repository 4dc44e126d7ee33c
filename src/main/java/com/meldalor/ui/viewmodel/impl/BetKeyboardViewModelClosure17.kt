/*
 * Maps coupon item status to the keyboard actions the user can take. It adds one action for each
 * non-empty group, in the order blocked, deleted, changed. When all three groups are empty the
 * list is empty.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.vo.KeyboardError
import com.meldalor.ui.viewmodel.contract.IBetKeyboardViewModel

import io.reactivex.functions.Function

object BetKeyboardViewModelClosure17 : Function<IBetKeyboardViewModel.CouponItemsStatus, List<KeyboardError.Action>> {
    override fun apply(status: IBetKeyboardViewModel.CouponItemsStatus) =
            mutableListOf<KeyboardError.Action>()
                    .apply {
                        // For example, blocked and changed items with no deleted ones give
                        // `ClearBlocked` followed by `AcceptChanges`.
                        if (status.blocked.isNotEmpty() || status.deleted.isNotEmpty() || status.changed.isNotEmpty()) {
                            if (status.blocked.isNotEmpty()) add(KeyboardError.Action.ClearBlocked())
                            if (status.deleted.isNotEmpty()) add(KeyboardError.Action.ClearDeleted())
                            if (status.changed.isNotEmpty()) add(KeyboardError.Action.AcceptChanges())
                        }
                    }
}
