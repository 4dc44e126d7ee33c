/*
 * Loads the World Cup tournament description and match schedule from the content service and turns
 * their loosely typed map values into one WorldCupData. getWorldCupData first clears the cached
 * entries for the two content aliases. It then requests the tournament content, the schedule
 * entries and the team logos in parallel, and zips them into a single result. Fields are read
 * defensively: wrong types and missing keys become null, empty collections or dropped entries.
 * Numbers are read as Double because the content arrives as Gson-parsed maps.
 */
package com.solrerix.worldcup.impl.fon.domain.repository

import com.solrerix.worldcup.api.domain.model.WorldCupEventStatistics
import com.solrerix.worldcup.api.domain.model.WorldCupStageKind
import com.solrerix.worldcup.api.domain.model.WorldCupTeamPlayer
import com.solrerix.worldcup.impl.fon.domain.model.PlayOffStanding
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupEvent
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupGroupData
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupStage
import com.solrerix.worldcup.impl.fon.domain.model.WorldCupTeamData
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.content.api.domain.IContentRepositoryRx
import com.meldalor.core.sportbook.api.logo.IFlagsRepository
import com.meldalor.core.sportbook.api.logo.ILogoRepository
import com.google.gson.internal.LinkedTreeMap
import io.reactivex.Completable
import io.reactivex.Single
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlin.collections.setOfNotNull

/**
 * Three injected repositories feed one read path: content for tournament and schedule data, flags
 * looked up by region, and logos looked up by team id.
 */
class WorldCupRepository @Inject constructor(
  private val contentRepository: IContentRepositoryRx,
  private val flagsRepository: IFlagsRepository,
  private val logosRepository: ILogoRepository
) : IWorldCupRepository {

  /**
   * A failed tournament request wins over a failed schedule request, because championatRes is
   * checked first. A failed logo request never fails the result; it only leaves every teamLogo
   * null. When the tournament content is absent rather than failed, every field derived from it
   * falls back to null or empty.
   */
  override fun getWorldCupData(): Single<FallibleInstance<WorldCupData>> {
    // fromAction defers the clearing until subscription, and andThen subscribes the zip only after
    // the clearing completes, so each subscription clears before it reads.
    return Completable.fromAction {
      contentRepository.clearCachedEntries("Content.Championat")
      contentRepository.clearCachedEntries("Content.ChampionatSchedule")
    }
      .andThen(
        Single.zip(
          contentRepository.getActualContentByAlias("Content.Championat", "world-cup-2022", "0"),
          contentRepository.getEntries("Content.ChampionatSchedule", "world-cup-2022"),
          logosRepository.getActualTeamLogos()
        ) { championatRes, scheduleRes, teamLogosRes ->
          when (championatRes) {
            is FallibleInstance.Success -> when (scheduleRes) {
              is FallibleInstance.Success ->
                Triple(championatRes.instance, scheduleRes.instance, teamLogosRes).asFallibleInstance()
              is FallibleInstance.Error -> FallibleInstance.Error(scheduleRes.errorData)
            }
            is FallibleInstance.Error -> FallibleInstance.Error(championatRes.errorData)
          }
        }
      )
      .mapInstance { (championatOptional, schedule, teamLogosResult) ->
        val championat = championatOptional.toNullable()
        // getDataOrNull gives null when the logo request failed, so teams are still built, just
        // without logos.
        val teamLogos = teamLogosResult.getDataOrNull()

        WorldCupData(
          caption = championat?.values?.get("caption")?.toString(),
          stageCode = WorldCupStageKind.fromValue(
            championat?.values?.get("stageCode")?.toString()?.toDouble()?.toInt()
          ),
          segmentIds = championat?.values?.get("usedSegments")?.let { it as? ArrayList<LinkedTreeMap<String, Any?>> }
            ?.mapNotNull {
              (it["object"] as LinkedTreeMap<String, Any?>?)?.get("segmentId")?.toString()?.toDouble()?.roundToInt()
            }
            ?.toSet() ?: emptySet(),
          mainSegmentId = championat?.values?.get("mainSegmentId")?.toString()?.toDouble()?.toInt(),
          // Falls back to the main segment when no result segments are listed
          resultSegmentsIds = (championat?.values?.get("resultSegments") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.mapNotNull { (it["segmentId"] as? Double)?.toInt() }
            ?.toSet()
            ?.takeIf { it.isNotEmpty() } ?: championat?.values?.get("mainSegmentId")?.toString()?.toDouble()?.toInt()
            ?.let { setOfNotNull(it) }
            .orEmpty(),
          specialBetsSegments = (championat?.values?.get("specialBetsSegments") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.mapNotNull { (it["segmentId"] as? Double)?.toInt() }
            ?.toSet() ?: emptySet(),
          newsIds = championat?.values?.get("news") as? ArrayList<String>,
          playOffStandings = (championat?.values?.get("playOffStandings") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.map {
              // Each standing keeps its stage even when its events list is missing; that case
              // gives an empty events list. Event entries without an "object" map are dropped.
              PlayOffStanding(
                stageKind = WorldCupStageKind.fromValue((it["stageCode"] as? Double)?.toInt()),
                events = (it["events"] as? List<Map<String, Any?>>)?.mapNotNull { event-> event["object"] as? Map<String, Any> }
                  ?.map { event ->
                    PlayOffStanding.PlayOffStandingEvent(
                      contentID = event["event"] as? String,
                      startTimeMillis = (event["datetimeStart"] as? Double)?.toLong(),
                      team1Name = event["team1Caption"] as? String,
                      team2Name = event["team2Caption"] as? String
                    )
                  }.orEmpty()
              )
            },
          groups = (championat?.values?.get("groups") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.mapNotNull { contentEntry ->
              val code = (contentEntry["code"] as? Double)?.toInt()
              // Only code and caption are read, and only a group that has both is kept.
              val caption = contentEntry["caption"] as? String

              // Returning null from the mapNotNull lambda drops this group instead of failing the
              // whole result.
              if (code == null || caption == null) {
                return@mapNotNull null
              }

              WorldCupGroupData(
                groupCode = code,
                groupCaption = caption
              )
            },
          teams = (championat?.values?.get("teams") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.mapNotNull { contentEntry ->
              val teamId = (contentEntry["teamId"] as? Double)?.toInt()
              val caption = contentEntry["caption"] as? String
              // groupCode links a team to a WorldCupGroupData, so a team without it is dropped
              // below.
              val groupCode = (contentEntry["groupCode"] as? Double)?.toInt()
              val regionId = (contentEntry["regionId"] as? Double)?.toInt()
              val trainer = contentEntry["trainer"] as? String

              // teamId, caption and groupCode are required; regionId and trainer may be null, and
              // a null regionId leaves countryFlag null.
              if (teamId == null || caption == null || groupCode == null) {
                return@mapNotNull null
              }

              // The flag is looked up by the region id as a string. The logo is looked up by the
              // numeric teamId in the logo map, which is null when the logo request failed.
              WorldCupTeamData(
                teamId = teamId,
                groupCode = groupCode,
                teamName = caption,
                trainerName = trainer,
                regionId = regionId,
                countryFlag = regionId?.let { flagsRepository.getFlagByRegionId(it.toString()) },
                teamLogo = teamLogos?.get(teamId)
              )
            },
          stages = (championat?.values?.get("stages") as? List<Map<String, Any?>>)
            ?.mapNotNull { it["object"] as? Map<String, Any> }
            ?.map { contentEntry ->
              WorldCupStage(
                stageKind = WorldCupStageKind.fromValue((contentEntry["code"] as? Double)?.toInt()),
                description = contentEntry["description"] as? String,
                name = contentEntry["caption"] as? String
              )
            },
          contentEvents = schedule.mapNotNull { contentEntry ->
            if (!contentEntry.isValid) {
              // Schedule entries that report themselves as invalid are skipped entirely, so they
              // never appear in contentEvents.
              return@mapNotNull null
            }

            // parent is stored as a string and parsed with toIntOrNull, so a non-numeric parent
            // gives null. datetimeStart is a Double of epoch milliseconds truncated with toLong,
            // and a missing hasStarted or hasFinished counts as false.
            WorldCupEvent(
              contentID = contentEntry.id,
              parentEventId = (contentEntry["parent"] as? String)?.toIntOrNull(),
              eventId = (contentEntry["eventId"] as? Double)?.toInt(),
              team1Id = (contentEntry["team1Id"] as? Double)?.toInt(),
              team2Id = (contentEntry["team2Id"] as? Double)?.toInt(),
              team1RegionId = (contentEntry["team1RegionId"] as? Double)?.toInt(),
              team2RegionId = (contentEntry["team2RegionId"] as? Double)?.toInt(),
              team1Trainer = contentEntry["team1Trainer"] as? String,
              team2Trainer = contentEntry["team2Trainer"] as? String,
              team1Players = mapTeamPlayers(contentEntry["team1Players"]),
              team2Players = mapTeamPlayers(contentEntry["team2Players"]),
              startTimeMillis = (contentEntry["datetimeStart"] as? Double)?.toLong(),
              stageCode = WorldCupStageKind.fromValue((contentEntry["stageCode"] as? Double)?.toInt()),
              stadiumCode = (contentEntry["stadiumCode"] as? Double)?.toInt(),
              hasStarted = contentEntry["hasStarted"] as? Boolean ?: false,
              hasFinished = contentEntry["hasFinished"] as? Boolean ?: false,
              score1 = (contentEntry["score1"] as? Double)?.toInt(),
              score2 = (contentEntry["score2"] as? Double)?.toInt(),
              matchStageCode = (contentEntry["matchStageCode"] as? Double)?.toInt(),
              scoreComment = contentEntry["scoreComment"] as? String,
              statistic = (contentEntry["statistic"] as? List<Map<String, Any?>>)
                ?.mapNotNull { it["object"] as? Map<String, Any> }
                ?.map {
                  // Each statistic entry keeps nullable player number, team and minute. The type
                  // code is converted by WorldCupEventStatistics.Type.fromJsonValue, and a missing
                  // statistic list gives an empty list.
                  WorldCupEventStatistics(
                    playerNumber = (it["playerNumber"] as? Double)?.toInt(),
                    teamId = (it["teamId"] as? Double)?.toInt(),
                    minute = it["minute"] as? String,
                    type = WorldCupEventStatistics.Type.fromJsonValue((it["type"] as? Double)?.toInt())
                  )
                }.orEmpty(),
              sortOrder = contentEntry["sortOrder"] as? String
            )
          }
        ).asFallibleInstance()
      }
  }

  /**
   * Any input that is not a list of maps, including null, yields an empty list, and list items
   * without an "object" map are skipped.
   */
  private fun mapTeamPlayers(contentEntry: Any?): List<WorldCupTeamPlayer> {
    return contentEntry.let { it as? List<Map<String, Any?>> }
      ?.mapNotNull { it["object"] as? Map<String, Any?> }
      ?.map {
        // Players never carry nulls: a missing number becomes 0, a missing name becomes an empty
        // string (names are trimmed), a missing or non-Double role becomes UNKNOWN, and a missing
        // isReserve becomes false.
        WorldCupTeamPlayer(
          number = (it["number"] as? Double)?.toInt() ?: 0,
          name = (it["name"] as? String)?.trim().orEmpty(),
          role = (it["role"] as? Double)?.let { role ->
            WorldCupTeamPlayer.Role.fromJsonValue(role.toInt())
          } ?: WorldCupTeamPlayer.Role.UNKNOWN,
          isReserve = it["isReserve"] as? Boolean ?: false
        )
      }
      .orEmpty()
  }
}
