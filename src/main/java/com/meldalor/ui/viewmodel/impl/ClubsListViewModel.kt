/*
 * Gives the clubs list screen its cached clubs as ClubVO lists, mapping each stored entity with
 * mapToClubVO; the other IClubsCache calls go unchanged to the injected cache.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.cache.contract.IClubsCache
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.ClubVO
import com.meldalor.ui.viewmodel.contract.IClubsListViewModel
import com.meldalor.utils.async
import com.meldalor.utils.database.entities.mapToClubVO
import io.reactivex.Flowable

class ClubsListViewModel(rx: RxEnvironment, private val clubsCache: IClubsCache) : BaseViewModel(rx), IClubsListViewModel, IClubsCache by clubsCache {
    override val cachedClubs: Flowable<List<ClubVO>>
        get() = getAllClubs()
                .map { list -> list.map { it.mapToClubVO() } }
                .async()
}
