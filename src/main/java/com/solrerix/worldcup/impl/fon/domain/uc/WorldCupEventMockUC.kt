/*
 * Supplies a fixed match between two teams through the same IWorldCupEventUC interface as the
 * repository-backed use case. The squads are generated, and the statistics are random. Names are
 * picked from a fixed list by shirt number, so squads repeat between calls. Each call draws new
 * statistics and a new start time.
 */
package com.solrerix.worldcup.impl.fon.domain.uc

import com.solrerix.worldcup.api.domain.model.WorldCupEventStatistics
import com.solrerix.worldcup.api.domain.model.WorldCupEventWithTeamInfo
import com.solrerix.worldcup.api.domain.model.WorldCupTeamPlayer
import com.solrerix.worldcup.api.domain.uc.IWorldCupEventUC
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.sportbook.api.logo.data.CountryFlag
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.Single

import java.util.Date
import java.util.Random

import javax.inject.Inject

class WorldCupEventMockUC @Inject constructor() : IWorldCupEventUC {

    /**
     * Each getId call increments a shared counter before returning it, so the first call returns 1
     * and the next returns 2.
     */
    object UniqueId {
        private var counter: Int = 0

        fun getId(): Int = (++counter)
    }

    override fun getWorldCupEvent(eventId: Int): Single<FallibleInstance<Optional<WorldCupEventWithTeamInfo>>> {
        // Single.just receives a value that is already built, so the match is assembled when the
        // method is called, not at subscription, and startTimeMillis is the moment of the call.
        // The four batches give 10 statistics: 2 and 3 for team 1 with player numbers 2 and 4,
        // then 1 and 4 for team 2 with numbers 6 and 10.
        return Single.just(
            WorldCupEventWithTeamInfo(
                eventId = 1,
                team1Id = 1,
                team2Id = 2,
                team1Name = "Англия",
                team2Name = "Испания",
                team1CountryFlag = CountryFlag(
                    regionId = "36",
                    logoSmallUrl = null,
                    logoMediumUrl = null,
                    logoLargeUrl = "https://upload.wikimedia.org/wikipedia/en/thumb/b/be/Flag_of_England.svg/2560px-Flag_of_England.svg.png",
                    logoExtraLargeUrl = null,
                    logoCirclePngUrl = null
                ),
                team2CountryFlag = CountryFlag(
                    regionId = "36",
                    logoSmallUrl = null,
                    logoMediumUrl = null,
                    logoLargeUrl = "https://upload.wikimedia.org/wikipedia/en/thumb/f/f3/Flag_of_Russia.svg/2560px-Flag_of_Russia.svg.png",
                    logoExtraLargeUrl = null,
                    logoCirclePngUrl = null
                ),
                team1Trainer = "Гарик Каспаров",
                team2Trainer = "Василий Чапаев",
                team1Players = getPlayers(),
                team2Players = getPlayers(),
                startTimeMillis = Date().time,
                hasStarted = true,
                hasFinished = true,
                score1 = 1,
                score2 = 1,
                scoreComment = null,
                statistic = listOf(
                    getStatisticList(2, 1, 2),
                    getStatisticList(3, 1, 4),
                    getStatisticList(1, 2, 6),
                    getStatisticList(4, 2, 10)
                ).flatten()
            ).toOptional().asFallibleInstance()
        )
    }

    /**
     * Returns 15 players: numbers 1 to 10 are forwards in the lineup, and 11 to 15 are full-backs
     * marked as reserve. Each call builds a new list.
     */
    private fun getPlayers(): List<WorldCupTeamPlayer> {
        val list = mutableListOf<WorldCupTeamPlayer>()
        (1..10).forEach { list += getRandomPlayer(number = it, role = WorldCupTeamPlayer.Role.FORWARD) }
        (11..15).forEach { list += getRandomPlayer(number = it, role = WorldCupTeamPlayer.Role.FULL_BACK, isReserve = true) }
        return list
    }

    private fun getRandomPlayer(number: Int, name: String? = null, role: WorldCupTeamPlayer.Role? = null, isReserve: Boolean = false): WorldCupTeamPlayer {
        // A null name or role is filled in from the number. getPlayers always passes a role, so
        // only the name is generated there.
        return getPlayer(number, name ?: getRandomName(number), role ?: getRandomRole(number), isReserve)
    }

    private fun getStatisticList(count: Int, teamId: Int, teamNumber: Int): List<WorldCupEventStatistics> {
        val list = mutableListOf<WorldCupEventStatistics>()
        (1..count).forEach { _ -> list += getRandomStatistic(teamId, teamNumber) }
        return list
    }

    private fun getRandomStatistic(
        teamId: Int,
        teamNumber: Int,
        minute: Int? = null,
        statisticTypeId: Int? = null
    ): WorldCupEventStatistics {
        // With no minute given, a value from 0 to 59 is drawn and an apostrophe is added, so 37
        // becomes "37'".
        val minuteText = "${minute ?: Random().nextInt(60)}'"
        // The type id falls in 1..10 because nextInt(10) returns 0..9.
        val statisticsType = statisticTypeId ?: Random().nextInt(10) + 1
        return WorldCupEventStatistics(
            teamId = teamId,
            playerNumber = teamNumber,
            minute = minuteText,
            type = WorldCupEventStatistics.Type.fromJsonValue(statisticsType)
        )
    }

    private fun getPlayer(number: Int, name: String, role: WorldCupTeamPlayer.Role, isReserve: Boolean): WorldCupTeamPlayer {
        return WorldCupTeamPlayer(number, name, role, isReserve)
    }

    private fun getRandomRole(number: Int) = WorldCupTeamPlayer.Role.valueOf((number % 4 + 1).toString())

    private fun getRandomName(number: Int): String {
        val names = listOf(
            "Дэнни Уорд",
            "Бен Дэвис",
            "Крис Мефам",
            "Коннор Робертс",
            "Джо Родон",
            "Джо Аллен",
            "Дэниел Джеймс",
            "Джо Моррелл",
            "Аарон Рэмзи",
            "Гарет Бэйл",
            "Киффер Мур",
            "Адам Дэвис",
            "Уэйн Хеннесси",
            "Крис Гантер",
            "Бен Кабанго",
            "Том Локьер",
            "Рис Норрингтон-Дэвис",
            "Неко Уильямс",
            "Итан Ампаду",
            "Дэвид Брукс",
            "Рубин Колвилл",
            "Дилан Левитт",
            "Мэтт Смит",
            "Харри Уилсон",
            "Джонатан Уильямс",
            "Тайлер Робертс"
        )
        // The remainder keeps any number within the 26 names: number 10 picks index 10, and 26
        // wraps to index 0.
        return names[number % names.size]
    }

}
