/*
 * Maps a free-spins network response item by item to FreeSpin rewards and drops the items flagged
 * as deleted. The remaining list is always wrapped as a success instance, even when it is empty.
 */
package com.meldalor.bonuses.impl.domain.repository

import com.solrerix.domain.bonuses.model.FreeSpinStatus
import com.solrerix.domain.bonuses.model.Reward
import com.meldalor.bonuses.impl.network.query.GetFreespinsResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance

internal object FreeSpinsMapper : (GetFreespinsResponse) -> FallibleInstance<List<Reward.FreeSpin>> {

    override fun invoke(data: GetFreespinsResponse): FallibleInstance<List<Reward.FreeSpin>> =
        data.items
            .mapNotNull { item ->
                item
                    .run {
                        // takeIf returns null when deleted is true, and mapNotNull then drops the
                        // item. A null flag counts as not deleted, so flags true, false and null
                        // keep two items.
                        Reward.FreeSpin(
                            id = objectId,
                            count = roundCount,
                            expireTimeMillis = expireTime,
                            status = FreeSpinStatus.fromJsonValue(state),
                            stateTimeMillis = stateTime,
                        ).takeIf { item.deleted != true }
                    }
            }
            .asFallibleInstance()

}
