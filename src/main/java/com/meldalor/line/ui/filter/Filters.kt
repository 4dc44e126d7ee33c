/*
 * Defines the fixed filter choice lists for the live and upcoming views, each starting with its
 * own no-filter entry that uses the same string resource.
 */
package com.meldalor.line.ui.filter

import com.meldalor.R
import com.meldalor.line.ui.data.EventLiveFilterInfo

val lineLiveNoFilter: LineFilterFactory.Data.NoFilter =
    LineFilterFactory.Data.NoFilter(R.string.upcoming_filter_none_short)

/**
 * Each live entry pairs a label with an EventLiveFilterInfo constant and a string equal to that
 * constant's title.
 */
val lineLiveFilters: List<LineFilterFactory.Data> =
    listOf(
        lineLiveNoFilter,
        LineFilterFactory.Data.Live(R.string.live_filter_video, EventLiveFilterInfo.VIDEO, "video"),
        LineFilterFactory.Data.Live(R.string.live_filter_match_center, EventLiveFilterInfo.MATCH_CENTER, "matchCenter")
    )

val lineUpcomingNoFilter: LineFilterFactory.Data.NoFilter =
    LineFilterFactory.Data.NoFilter(R.string.upcoming_filter_none_short)

/**
 * The numbers rise with the labels: 1 to 12 for the hour labels, and 24 and 48 for the one-day and
 * two-day labels.
 */
val lineUpcomingFilters: List<LineFilterFactory.Data> =
    listOf(
        lineUpcomingNoFilter,
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1H_short, 1),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2H_short, 2),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_4H_short, 4),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_6H_short, 6),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_12H_short, 12),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_1D_short, 24),
        LineFilterFactory.Data.Upcoming(R.string.upcoming_filter_2D_short, 48)
    )
