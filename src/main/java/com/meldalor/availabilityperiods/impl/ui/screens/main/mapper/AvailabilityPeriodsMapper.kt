/*
 * Turns an AvailablePeriods value into the ordered, flat list of view objects for the schedule
 * screen. map returns one of two layouts. With no current periods it returns a single empty-state
 * item. Otherwise it returns sections: a title, a current-periods block with its change button, an
 * optional next-periods block showing the date it applies from, and a closing divider. Each period
 * becomes one item titled with its start–finish time range, whose week row marks the active days
 * in the order given by OrderedWeekDaysFactory. IDs combine fixed section prefixes with list
 * indexes, so the same data always yields the same IDs.
 */
package com.meldalor.availabilityperiods.impl.ui.screens.main.mapper

import com.solrerix.feature.availabilityperiods.impl.R
import com.solrerix.ui.core.common.vo.ISizeVO
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.availabilityperiods.impl.ui.common.MinutesToTimeFormatter
import com.meldalor.availabilityperiods.impl.ui.common.OrderedWeekDaysFactory
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodChangeButtonVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsStateItemVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsStateVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsTitleVO
import com.meldalor.availabilityperiods.impl.ui.widget.AvailabilityPeriodsWeekVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.api.ui.vo.ProblemStateVO
import com.meldalor.core.client.api.domain.data.AvailablePeriod
import com.meldalor.core.client.api.domain.data.AvailablePeriods
import com.meldalor.core.uikit.widgets.divider.DividerVO
import javax.inject.Inject

class AvailabilityPeriodsMapper @Inject constructor(
    private val dateFormatFactory: IDateFormatFactory,
    private val orderedWeekDaysFactory: OrderedWeekDaysFactory,
    private val minutesToTimeFormatter: MinutesToTimeFormatter,
) {

    /**
     * Builds each section as its own list and flattens them at the end, so the optional
     * next-periods section can become an empty list without disturbing the order. Example: two
     * current periods and no next periods give six items. They are the 8dp divider, the title, the
     * state block holding currentPeriods_0 and currentPeriods_1, a 24dp divider, the change button
     * and the 16dp bottom divider.
     */
    fun map(availablePeriods: AvailablePeriods): List<IViewObject> {
        // When there are no current periods, only the empty state is returned, even if nextPeriods
        // is present.
        return if (availablePeriods.currentPeriods.isEmpty()) {
            getEmptyState()
        } else {
            // The two change buttons differ only in their id and tag, CURRENT_PERIODS or
            // NEXT_PERIODS, which tells them apart.
            listOf(
                listOf(
                    DividerVO.Horizontal(
                        id = "availablePeriods_top_divider",
                        height = ISizeVO.Dip(8),
                    ),
                    AvailabilityPeriodsTitleVO(
                        id = "AvailabilityPeriodsTitleVO",
                        title = IStringVO.Resource(R.string.availability_periods_schedule_title)
                    ),
                ),
                listOf(
                    AvailabilityPeriodsStateVO(
                        id = "currentPeriods",
                        title = IStringVO.Resource(R.string.availability_periods_schedule_current_title),
                        subTitle = null,
                        items = mapAvailablePeriodsToVOs("currentPeriods", availablePeriods.currentPeriods)
                    ),
                    DividerVO.Horizontal(
                        id = "currentPeriods_change_top_divider",
                        height = ISizeVO.Dip(24),
                    ),
                    AvailabilityPeriodChangeButtonVO(
                        id = "currentPeriods_change",
                        title = IStringVO.Resource(R.string.availability_periods_action_change),
                        tag = "CURRENT_PERIODS",
                    )
                ),
                availablePeriods.nextPeriods?.let { nextPeriods ->
                    listOf(
                        DividerVO.Horizontal(
                            id = "nextPeriods_top_divider",
                            height = ISizeVO.Dip(32),
                        ),
                        AvailabilityPeriodsStateVO(
                            id = "nextPeriods",
                            title = IStringVO.Resource(R.string.availability_periods_schedule_next_title),
                            subTitle = IStringVO.Resource(
                                R.string.availability_periods_schedule_next_subtitle_format,
                                dateFormatFactory.dateTimeWithoutYear.format(nextPeriods.applyTimeMillis)
                            ),
                            items = if (nextPeriods.periods.isNotEmpty()) {
                                // The next periods show their subtitle date, formatted from
                                // applyTimeMillis without the year, above these items.
                                mapAvailablePeriodsToVOs("nextPeriods", nextPeriods.periods)
                            } else {
                                // An empty next schedule still shows the block, using one
                                // placeholder item with every day inactive. An empty current
                                // schedule is handled differently: it falls through to the empty
                                // state.
                                getEmptyAvailabilityPeriodsStateItemVO()
                            }
                        ),
                        DividerVO.Horizontal(
                            id = "nextPeriods_change_top_divider",
                            height = ISizeVO.Dip(24),
                        ),
                        AvailabilityPeriodChangeButtonVO(
                            id = "nextPeriods_change",
                            title = IStringVO.Resource(R.string.availability_periods_action_change),
                            tag = "NEXT_PERIODS",
                        )
                    )
                } ?: emptyList(),
                listOf(
                    DividerVO.Horizontal(
                        id = "availablePeriods_bottom_divider",
                        height = ISizeVO.Dip(16),
                    ),
                )
            ).flatten()
        }
    }

    /**
     * A single ProblemStateVO whose retry button is enabled and labelled with the
     * availability_periods_action_add string.
     */
    private fun getEmptyState() = listOf(
        ProblemStateVO(
            title = IStringVO.Resource(R.string.availability_periods_empty_title),
            description = IStringVO.Resource(R.string.availability_periods_empty_description),
            retryButtonEnabled = true,
            retryButtonText = IStringVO.Resource(R.string.availability_periods_action_add),
        ),
    )

    /**
     * IDs are built from the prefix and the list index. For example, prefix "nextPeriods" with
     * index 2 gives "nextPeriods_2", and that item's week row becomes "nextPeriods_2_weekVO".
     */
    private fun mapAvailablePeriodsToVOs(
        idPrefix: String,
        periods: List<AvailablePeriod>
    ) = periods.mapIndexed { index, item ->
        mapAvailablePeriodToVO(
            id = "${idPrefix}_${index}",
            period = item
        )
    }

    /**
     * The title fills a format resource with the start and finish minutes, each passed through
     * MinutesToTimeFormatter. For each weekday in the factory's order, the first matching entry in
     * period.days decides isActive. A weekday with no entry is inactive, and any later duplicates
     * are ignored.
     */
    private fun mapAvailablePeriodToVO(
        id: String,
        period: AvailablePeriod
    ): AvailabilityPeriodsStateItemVO =
        AvailabilityPeriodsStateItemVO(
            id = id,
            title = IStringVO.Resource(
                R.string.availability_periods_schedule_item_time_format,
                minutesToTimeFormatter.format(period.startTimeMinutes),
                minutesToTimeFormatter.format(period.finishTimeMinutes)
            ),
            weekVO = AvailabilityPeriodsWeekVO(
                id = "${id}_weekVO",
                daySettings = orderedWeekDaysFactory.getOrderedWeekDays().map { weekDay ->
                    AvailabilityPeriodsWeekVO.DaySetting(
                        weekDay = weekDay,
                        isActive = period.days.find { it.weekDay == weekDay }?.isActive ?: false
                    )
                }
            )
        )

    /**
     * Uses fixed IDs because only the next-periods block ever uses this placeholder, and it holds
     * at most one.
     */
    private fun getEmptyAvailabilityPeriodsStateItemVO() =
        listOf(
            AvailabilityPeriodsStateItemVO(
                id = "nextPeriods_empty_schedule_item",
                title = IStringVO.Resource(R.string.availability_periods_schedule_item_title_empty),
                weekVO = AvailabilityPeriodsWeekVO(
                    id = "nextPeriods_empty_schedule_item_weekVO",
                    daySettings = orderedWeekDaysFactory.getOrderedWeekDays().map {
                        // Every day is inactive, and the factory's order is kept so the row lines
                        // up with the week rows of real period items.
                        AvailabilityPeriodsWeekVO.DaySetting(
                            weekDay = it,
                            isActive = false,
                        )
                    }
                )
            )
        )
}
