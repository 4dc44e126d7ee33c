/*
 * Small helpers for the settings view model: matching periods by id, building confirmation texts
 * from a Context, and checking whether a period is fully set or fully blank.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings

import android.content.Context
import android.text.SpannableStringBuilder

import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.ext.style
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.NextPeriods

import java.util.Calendar

/**
 * The predicate is true for domain periods whose id equals the id of the raw period behind the
 * given item.
 */
internal fun sameIdPredicate(item: AvailabilityPeriodsSettingsItemVO): (AvailablePeriod) -> Boolean = { it.id == item.rawPeriod.id }

/**
 * The text is built lazily from a Context: a medium-weight label, a space, then the apply time
 * formatted without the year in bold.
 */
internal fun AvailabilityPeriodsSettingsViewModel.updateConfirmDescription(periods: NextPeriods): (Context) -> CharSequence = { ctx ->
    SpannableStringBuilder().append(ctx.getString(R.string.availability_periods_settings_update_success_description_apply_time).style(R.style.Widget_Betting_Text_Medium_14_ColorGrey_900_80, ctx))
        .append(" ")
        .append(dateFormatFactory.dateTimeWithoutYear.format(periods.applyTimeMillis).style(R.style.Widget_Betting_Text_Bold_14_ColorGrey_900_80, ctx))
}

internal val availabilityPeriodsUpdatedDescription: (Context) -> CharSequence = { ctx -> ctx.getString(R.string.availability_periods_settings_update_success_description_updated) }

/**
 * A time of -1 means unset, so a filled period needs at least one active day and both times set.
 */
fun AvailablePeriod.isFilled() = days.any { it.isActive } && startTimeMinutes != -1 && finishTimeMinutes != -1

/**
 * An empty period needs no active day and both times unset, so a partly set period is neither
 * filled nor empty.
 */
fun AvailablePeriod.isEmpty() = days.none { it.isActive } && startTimeMinutes == -1 && finishTimeMinutes == -1

/**
 * Gives minutes since midnight on the 24-hour clock; for example, 14:30 gives 14 * 60 + 30 = 870.
 */
fun Calendar.getTimeInMinutes() = get(Calendar.HOUR_OF_DAY) * 60 + get(Calendar.MINUTE)
