/*
 * Handles taps on an operation row by sending a ShowDetails event for the item through the
 * holder's adapter event relay.
 */
package com.meldalor.ui.view.adapter

import android.view.View
import com.meldalor.data.vo.ProfileBetVO
import com.meldalor.utils.isBet

class ProfileBetsAdapterBaseOperationRelatedViewHolderBindClosure3(
    private val holder: ProfileBetsAdapter.BaseOperationRelatedViewHolder<*>,
    private val item: ProfileBetVO.BaseOperation
): View.OnClickListener {
    override fun onClick(view: View) {
        // Taps are ignored while details are loading or when the operation is not a bet.
        if (!item.isLoadingDetails && item.operation.isBet())
            holder.adapter.eventsRelay.accept(ProfileBetsAdapter.Event.ShowDetails(item))
    }
}
