/*
 * Turns a CouponHistoryState into the list of view objects that a list screen renders. The result
 * is either a single auth-required, loading, problem or empty-state item, or the data items
 * interleaved with transparent spacers. The mapping keeps no state, and the error text is produced
 * only when its StringVO is resolved.
 */
package com.meldalor.cart.ui.util

import com.meldalor.R
import com.meldalor.android.resource.ColorVO
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.holder.AuthRequiredVO
import com.meldalor.core.ui.holder.DividerVO
import com.meldalor.core.ui.holder.EmptyStateVO
import com.meldalor.core.ui.holder.LoadingVO
import com.meldalor.core.ui.holder.ProblemStateVO
import com.meldalor.core.ui.vo.ImageVO
import com.meldalor.core.vo.SizeVO
import com.meldalor.core.vo.StringVO
import com.meldalor.history.domain.model.CouponHistoryState

object CouponHistoryViewModelUtil {

    /**
     * The when has no subject, so it needs an else; a state that matches no branch throws
     * NoWhenBranchMatchedException.
     */
    fun map(state: CouponHistoryState): List<IViewObject> =
        when {
            state is CouponHistoryState.NotAuthorize -> listOf(AuthRequiredVO())
            state is CouponHistoryState.Loading ->
                listOf(LoadingVO)
            state is CouponHistoryState.Data ->
                buildList {
                    // Each item, including the last, is followed by an 8dp divider, so 3 items
                    // give 6 entries with ids coupon_history_divider_0 to
                    // coupon_history_divider_2, which are unique because they are built from the
                    // index.
                    state.items.forEachIndexed { index, item ->
                        add(item)
                        // Transparent spacer between history items
                        add(
                            DividerVO(
                                "coupon_history_divider_$index",
                                height = SizeVO.Dip(8),
                                backgroundColor = ColorVO.Transparent,
                                dividerColor = ColorVO.Transparent,
                                marginStart = SizeVO.Zero,
                                marginTop = SizeVO.Zero,
                                marginEnd = SizeVO.Zero,
                                marginBottom = SizeVO.Zero
                            )
                        )
                    }
                }
            state is CouponHistoryState.Error ->
                listOf(
                    ProblemStateVO(
                        ImageVO.Attribute(R.attr.empty_state_binoculars),
                        description = StringVO.Callback { state.errorData.getUiDescription(it) },
                        false
                    )
                )
            // Empty is a separate state, so a Data state with no items yields an empty list, not
            // this placeholder.
            state is CouponHistoryState.Empty ->
                listOf(
                    EmptyStateVO(
                        ImageVO.Attribute(R.attr.empty_state_boxing),
                        StringVO.Resource(R.string.coupon_history_empty)
                    )
                )
            else ->
                throw NoWhenBranchMatchedException()
        }
}
