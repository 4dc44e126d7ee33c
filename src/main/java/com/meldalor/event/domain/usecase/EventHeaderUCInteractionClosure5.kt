/*
 * Used as a flatMap step: for each lineup and logo pair, requests period info by the lineup's
 * disciplineId, subscribes on the I/O scheduler and converts the result to a Single of Optional.
 * The logo map in the pair is never read.
 */
package com.meldalor.event.domain.usecase

import com.meldalor.data.dto.PeriodInfoDTO
import com.meldalor.event.domain.model.LineupData
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.utils.toOptionalSingle
import com.gojuno.koptional.Optional

import io.reactivex.Single
import io.reactivex.functions.Function

import kotlin.Pair

internal class EventHeaderUCInteractionClosure5(private val interaction: EventHeaderUC.Interaction) : Function<Pair<LineupData, Map<Int, TeamLogo>>, Single<Optional<PeriodInfoDTO>>> {
    override fun apply(it: Pair<LineupData, Map<Int, TeamLogo>>) =
            interaction.eventHeaderUC.disciplinesDataProvider.periodInfoByDisciplineId(it.first.disciplineId)
                    .subscribeOn(interaction.eventHeaderUC.schedulerProvider.ioScheduler)
                    .toOptionalSingle()
}
