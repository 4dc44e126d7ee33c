/*
 * Attaches team logos to a search response. It requests logos for the response's team ids from the
 * view model's logo repository, then pairs the response with the returned map. A response without
 * logos still goes through, carrying an empty map.
 */
package com.meldalor.search.impl.fon.ui.viewmodel

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.search.api.network.dto.SearchDTO

import io.reactivex.Single

internal class TeamLogoLookup(
    private val viewModel: SearchViewModel
) : (SearchDTO) -> Single<FallibleInstance<Pair<SearchDTO, Map<Int, TeamLogo>>>> {

    override fun invoke(searchDto: SearchDTO): Single<FallibleInstance<Pair<SearchDTO, Map<Int, TeamLogo>>>> {
        // An error in the repository Single is replaced by the response paired with an empty map,
        // so a logo failure never fails the search.
        return viewModel.logoRepository.getLogosByTeamIds(searchDto.collectTeamIds())
            .map { logosRes ->
                resolveLogos(
                    searchDto = searchDto,
                    logosRes = logosRes
                )
            }
            .onErrorReturnItem(
                (searchDto to emptyMap<Int, TeamLogo>()).asFallibleInstance()
            )
    }

    private fun resolveLogos(
        searchDto: SearchDTO,
        logosRes: Resource<Map<Int, TeamLogo>?>
    ): FallibleInstance<Pair<SearchDTO, Map<Int, TeamLogo>>> {
        // A Resource with no data gives an empty map instead of null.
        return (searchDto to (logosRes.dataOrNull ?: emptyMap())).asFallibleInstance()
    }
}
