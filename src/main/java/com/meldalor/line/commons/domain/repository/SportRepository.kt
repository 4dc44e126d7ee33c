/*
 * Loads sport line data from ISportDataSource and turns each response into domain models through
 * ISportRepositoryMapper, returning a Single of FallibleInstance. The three event loaders share
 * one shape: once the response arrives, they zip it with the current team logos from
 * ILogoRepository and with country flags looked up by region id in IFlagsRepository, then pass
 * response, logos and flags to the mapper. Every chain ends in onErrorReturn, so a failure in
 * fetching, flag lookup or mapping reaches the caller as a wrapped value instead of an onError
 * signal.
 */
package com.meldalor.line.commons.domain.repository

import com.solrerix.core.common.data.Tuple4
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.flatMapInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.sportbook.api.event.LineType
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.meldalor.core.sportbook.api.logo.data.TeamLogo
import com.meldalor.core.sportbook.commons.specialtablescatalog.ISpecialTablesCatalogRepository
import com.meldalor.line.commons.domain.data.EventFilter
import com.meldalor.line.commons.domain.data.SportData
import com.meldalor.line.commons.domain.data.SportDiscipline
import com.meldalor.line.commons.domain.data.SportEvent
import com.meldalor.line.commons.domain.data.SportTournamentsData
import com.meldalor.line.commons.domain.mapper.ISportRepositoryMapper
import com.meldalor.line.commons.network.datasource.ISportDataSource
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import javax.inject.Inject

class SportRepository @Inject constructor(
    private val sportDataSource: ISportDataSource,
    private val logoRepository: ILogoRepository,
    private val flagsRepository: IFlagsRepository,
    private val mapper: ISportRepositoryMapper,
    private val specialTablesCatalogRepository: ISpecialTablesCatalogRepository
) : ISportRepository {

    override fun getDisciplines(
        lang: String,
        lineType: LineType
    ): Single<FallibleInstance<List<SportDiscipline>>> {
        return sportDataSource
            .getDisciplines(lang, lineType)
            .mapInstance {
                // Each sportKinds entry becomes one SportDiscipline, in the response's order.
                it.sportKinds.map(mapper::mapDiscipline).asFallibleInstance()
            }
            .onErrorReturn {
                // Errors from the data source or from the mapper are wrapped with
                // asFallibleInstance, so subscribers receive a value rather than an error.
                it.asFallibleInstance()
            }
    }

    override fun getEventsByEventsIds(
        lang: String,
        lineType: LineType,
        eventsIDs: Set<Int>
    ): Single<FallibleInstance<List<SportEvent>>> {
        // Single.zip runs the logo request and the flag lookup and combines them only when both
        // succeed; an error from either one goes to onErrorReturn below.
        return sportDataSource
            .getEventsByEventsIds(lang, lineType, eventsIDs)
            .flatMapInstance { response ->
                Single.zip(
                    logoRepository.getActualTeamLogos(),
                    Single.fromCallable {
                        // A response without events yields an empty flag map, not a failure.
                        val events = response.events ?: emptyList()
                        // associate keeps the last pair for a repeated key, so a team appearing as
                        // team1 in several events is looked up once, using the region of its last
                        // such event.
                        val startIndexMap = events.associate { it.team1Id to it.team1RegionId }
                        val finishIndexMap = events.associate { it.team2Id to it.team2RegionId }
                        // plus lets team2 entries replace team1 entries with the same team id; for
                        // example, team 7 with region 3 as team1 and region 5 as team2 ends up
                        // with the region 5 flag.
                        startIndexMap
                            .plus(finishIndexMap)
                            .mapNotNull {
                                val key = it.key
                                // Entries with a null team id are skipped, and teams whose region
                                // has no flag are dropped, so the map holds only found flags.
                                if (key == null) null else flagsRepository.getFlagByRegionId(
                                    it.value.toString()
                                )?.let { flag -> key to flag }
                            }
                            .toMap()
                    },
                    BiFunction { a: Resource<Map<Int, TeamLogo>>, b: Map<Int, CountryFlag> ->
                        Triple(response, a, b).asFallibleInstance()
                    }
                )
            }
            .mapInstance { (response, teamLogos, flags) ->
                val events = response.events
                // A logo resource without data falls back to an empty map, so missing logos do not
                // fail the event request.
                mapper.mapEvents(
                    events,
                    teamLogos.dataOrNull ?: emptyMap(),
                    flags,
                    response.catalogSpecialTablesVersion
                ).asFallibleInstance()
            }
            .onErrorReturn {
                // Same error wrapping as in getDisciplines.
                it.asFallibleInstance()
            }
    }

    override fun getTournaments(
        lang: String,
        lineType: LineType,
        disciplineIDs: Set<Int>,
        filter: EventFilter?
    ): Single<FallibleInstance<SportTournamentsData>> {
        return sportDataSource
            .getTournaments(lang, lineType, disciplineIDs, filter)
            .mapInstance {
                // Tournaments need no logo or flag lookup; sports, subcategories and the special
                // tables catalog version go straight to the mapper.
                mapper.mapTournaments(it.sports, it.subcategories, it.catalogSpecialTablesVersion)
                    .asFallibleInstance()
            }
            .onErrorReturn {
                // Same error wrapping as in getDisciplines.
                it.asFallibleInstance()
            }
    }

    override fun getEventsByTournamentIds(
        lang: String,
        lineType: LineType,
        tournamentIds: Set<Int>
    ): Single<FallibleInstance<List<SportEvent>>> {
        return sportDataSource
            .getEventsByTournamentIds(lang, lineType, tournamentIds)
            .flatMapInstance { response ->
                Single.zip(
                    logoRepository.getActualTeamLogos(),
                    Single.fromCallable {
                        // Team1 pairs are built only when the event has a region id; the flag
                        // lookup may still return null and is filtered below.
                        val teams_startIndex_logos =
                            response.events?.mapNotNull { event ->
                                event.team1RegionId?.let {
                                    event.team1Id to flagsRepository.getFlagByRegionId(
                                        it.toString()
                                    )
                                }
                            } ?: emptyList()

                        // Team2 pairs need both the team id and its region id.
                        val teams_finishIndex_logos =
                            response.events?.mapNotNull { event ->
                                if (event.team2RegionId != null && event.team2Id != null) {
                                    event.team2Id to flagsRepository.getFlagByRegionId(
                                        event.team2RegionId.toString()
                                    )
                                } else {
                                    null
                                }
                            } ?: emptyList()

                        // Null flags are dropped before toMap, and because team2 pairs follow
                        // team1 pairs, a team id present in both lists keeps its team2 flag.
                        teams_startIndex_logos
                            .plus(teams_finishIndex_logos)
                            .mapNotNull { (id, flag) -> flag?.let { id to it } }
                            .toMap()
                    },
                    BiFunction { a: Resource<Map<Int, TeamLogo>>, b: Map<Int, CountryFlag> ->
                        Triple(response, a, b).asFallibleInstance()
                    }
                )
            }
            .mapInstance { (response, teamLogos, flags) ->
                mapper.mapEvents(
                    response.events,
                    teamLogos.dataOrNull ?: emptyMap(),
                    flags,
                    response.catalogSpecialTablesVersion
                ).asFallibleInstance()
            }
            .onErrorReturn {
                // Same error wrapping as in getDisciplines.
                it.asFallibleInstance()
            }
    }

    override fun getEventsBySmartFilterId(
        lang: String,
        lineType: LineType,
        smartFilterId: Int
    ): Single<FallibleInstance<SportData>> {
        // Unlike the other event loaders, this one builds two flag maps, one keyed by sport id and
        // one keyed by participant team id, and zips three sources.
        return sportDataSource
            .getEventsBySmartFilterId(lang, lineType, smartFilterId)
            .flatMapInstance { response ->
                Single.zip(
                    logoRepository.getActualTeamLogos(),
                    Single.fromCallable {
                        (response.events ?: emptyList())
                            .distinctBy { it.sportId }
                            .associate { it.sportId to it.regionId }
                            .mapValues {
                                // distinctBy keeps the first event of each sport, so a sport's
                                // flag comes from that event's regionId; events for sport 1 in
                                // regions 4 then 9 give sport 1 the region 4 flag. Values stay
                                // nullable until the mapping step.
                                flagsRepository.getFlagByRegionId(it.value.toString())
                            }
                    },
                    Single.fromCallable {
                        (
                            response.events?.mapNotNull { event ->
                                event.team1RegionId?.let {
                                    // Null flags are kept through toMap here, so for a team id in
                                    // both lists the team2 lookup wins even when it is null, and
                                    // that entry is then dropped in the mapping step.
                                    event.team1Id to flagsRepository.getFlagByRegionId(it.toString())
                                }
                            } ?: emptyList()
                            )
                            .plus(
                                response.events?.mapNotNull { event ->
                                    if (event.team2RegionId != null && event.team2Id != null) {
                                        event.team2Id to flagsRepository.getFlagByRegionId(
                                            event.team2RegionId.toString()
                                        )
                                    } else {
                                        null
                                    }
                                } ?: emptyList()
                            ).toMap()
                    },
                    { teamLogosResource, sportIdFlags, eventParticipantIdFlags ->
                        Tuple4(
                            response, teamLogosResource, sportIdFlags, eventParticipantIdFlags
                        ).asFallibleInstance()
                    }
                )
            }.mapInstance {
                // Destructuring follows the order the sources were zipped: response, logo
                // resource, sport flags, participant flags.
                val (sportEventsResponse,
                    teamLogosResource,
                    sportLogos,
                    eventsParticipantsLogos) = it
                // Both flag maps lose their null entries here, logos fall back to an empty map,
                // and lineType is forwarded to the mapper, which the other event mappings do not
                // receive.
                mapper.mapSmartFilterEvents(
                    sportEventsResponse,
                    teamLogosResource.dataOrNull ?: emptyMap(),
                    sportLogos.mapNotNull { (id, flag) -> flag?.let { id to it } }.toMap(),
                    eventsParticipantsLogos.mapNotNull { (id, flag) -> flag?.let { id to it } }.toMap(),
                    lineType
                ).asFallibleInstance()
            }
            .onErrorReturn {
                // Same error wrapping as in getDisciplines.
                it.asFallibleInstance()
            }
    }
}
