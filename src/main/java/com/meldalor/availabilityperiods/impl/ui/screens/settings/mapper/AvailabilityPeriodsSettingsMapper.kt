/*
 * Turns availability periods into the flat list of view objects for the settings screen. The list
 * is a top spacer, one settings item per period in input order, a spacer, the add-more button and
 * a closing spacer. The public map builds this frame and sets delete and add-more enablement from
 * the whole list. The private map converts one period: it formats its times, resolves week-day
 * flags and picks dividers and error text from its error state. No state is kept between calls.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.settings.mapper

import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.vo.IColorVO
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.availabilityperiods.impl.ui.common.MinutesToTimeFormatter
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory
import com.meldalor.availabilityperiods.impl.ui.screens.settings.isEmpty
import com.meldalor.availabilityperiods.impl.ui.screens.settings.isFilled
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsAddMoreButtonVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsSettingsItemVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekVO
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.uikit.widgets.divider.DividerVO
import javax.inject.Inject

internal class AvailabilityPeriodsSettingsMapper @Inject constructor(
    private val minutesToTimeFormatter: MinutesToTimeFormatter,
    private val orderedWeekDaysFactory: OrderedWeekDaysFactory,
) {

    /**
     * The result always has periods.size + 4 entries; for example, two periods give the top
     * divider, two items, the middle divider, the button and the bottom divider, six in all, and
     * an empty list gives only the four fixed entries.
     */
    fun map(periods: List<AvailablePeriod>): List<IViewObject> {
        val periodsVO = buildList {
            add(
                DividerVO.Horizontal(
                    id = "AvailabilityPeriodsAddMoreButtonVO_top_divider",
                    height = ISizeVO.Dip(12),
                )
            )
            // Delete is off only when this is the sole period and it isEmpty; with two periods,
            // even if both are empty, every item can be deleted.
            periods.forEach { period ->
                add(
                    map(
                        period = period,
                        isDeleteEnabled = !(periods.size == 1 && period.isEmpty()),
                    )
                )
            }
        }
        // The first divider here has its own id, distinct from the top divider's id.
        return periodsVO + buildList {
            add(
                DividerVO.Horizontal(
                    id = "AvailabilityPeriodsAddMoreButtonVO_middle_divider",
                    height = ISizeVO.Dip(4),
                )
            )
            // Enabled only when every period isFilled; all returns true on an empty list, so with
            // no periods the button is enabled.
            add(
                AvailabilityPeriodsAddMoreButtonVO(
                    id = "AvailabilityPeriodsAddMoreButtonVO",
                    isEnabled = periods.all { it.isFilled() },
                )
            )
            add(
                DividerVO.Horizontal(
                    id = "AvailabilityPeriodsAddMoreButtonVO_bottom_divider",
                    height = ISizeVO.Dip(16),
                )
            )
        }
    }

    /**
     * Builds one item whose child ids share a prefix taken from period.id, so two periods with
     * equal ids produce equal item ids. Days follow the factory's order, and a day is active only
     * if the first entry in period.days for it is active; a day with no entry shows as inactive.
     */
    private fun map(
        period: AvailablePeriod,
        isDeleteEnabled: Boolean,
    ): AvailabilityPeriodsSettingsItemVO {
        // A set time is formatted in color_grey_900_100, while an unset one shows the start or
        // finish placeholder resource in color_grey_900_40.
        val id = "AvailabilityPeriodsSettingsItemVO_${period.id}"
        // A time of -1 minutes means the time is not set yet
        return AvailabilityPeriodsSettingsItemVO(
            id = id,
            week = AvailabilityPeriodsWeekVO(
                id = "${id}_week",
                daySettings = orderedWeekDaysFactory.getOrderedWeekDays().map { weekDay ->
                    AvailabilityPeriodsWeekVO.DaySetting(
                        weekDay = weekDay,
                        isActive = period.days.firstOrNull { it.weekDay == weekDay }?.isActive
                            ?: false,
                    )
                },
            ),
            startTime = AvailabilityPeriodsSettingsItemVO.TimeVO(
                text = if (period.startTimeMinutes != -1)
                    IStringVO.Plain(minutesToTimeFormatter.format(period.startTimeMinutes))
                else
                    IStringVO.Resource(R.string.availability_periods_settings_item_time_empty_start),
                textColor = if (period.startTimeMinutes != -1)
                    IColorVO.Attribute(R.attr.color_grey_900_100)
                else
                    IColorVO.Attribute(R.attr.color_grey_900_40),
                dividerVO = when (period.errorState) {
                    // NO_ERROR gives a 1 dip grey line, and any other state gives a 2 dip line in
                    // the negative accent color, on both start and finish alike.
                    AvailablePeriod.ErrorState.NO_ERROR -> DividerVO.Horizontal(
                        id = "${id}_startTime_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_grey_500_20),
                        height = ISizeVO.Dip(1),
                    )
                    else -> DividerVO.Horizontal(
                        id = "${id}_startTime_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_accent_negative_100),
                        height = ISizeVO.Dip(2),
                    )
                },
            ),
            finishTime = AvailabilityPeriodsSettingsItemVO.TimeVO(
                text = if (period.finishTimeMinutes != -1)
                    IStringVO.Plain(minutesToTimeFormatter.format(period.finishTimeMinutes))
                else
                    IStringVO.Resource(R.string.availability_periods_settings_item_time_empty_finish),
                textColor = if (period.finishTimeMinutes != -1)
                    IColorVO.Attribute(R.attr.color_grey_900_100)
                else
                    IColorVO.Attribute(R.attr.color_grey_900_40),
                dividerVO = when (period.errorState) {
                    // Same rule as the start divider, built separately so each divider keeps its
                    // own id.
                    AvailablePeriod.ErrorState.NO_ERROR -> DividerVO.Horizontal(
                        id = "${id}_finishTime_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_grey_500_20),
                        height = ISizeVO.Dip(1),
                    )
                    else -> DividerVO.Horizontal(
                        id = "${id}_finishTime_divider",
                        dividerColor = IColorVO.Attribute(R.attr.color_accent_negative_100),
                        height = ISizeVO.Dip(2),
                    )
                },
            ),
            isDeleteEnabled = isDeleteEnabled,
            errorText = when (period.errorState) {
                // No error text without an error; each of the other two states maps to its own
                // message resource.
                AvailablePeriod.ErrorState.NO_ERROR -> null
                AvailablePeriod.ErrorState.ERROR_START_GT_FINISH -> {
                    IStringVO.Resource(R.string.availability_periods_settings_item_error_title_start_gt_finish)
                }
                AvailablePeriod.ErrorState.ERROR_EQUAL -> {
                    IStringVO.Resource(R.string.availability_periods_settings_item_error_title_equal)
                }
            },
            rawPeriod = period,
        )
    }
}
