/*
 * Defines the filter options for the line's live and upcoming event lists as ready-made
 * LineFilterFactory.Data values. Each live entry pairs a string resource with an
 * EventLiveFilterInfo and a JSON value. Each upcoming entry pairs a string resource with an hour
 * window. Each list starts with its own NoFilter option.
 */
package com.meldalor.line.impl.fon.ui.filter

import com.meldalor.core.sportbook.api.EventLiveFilterInfo
import com.meldalor.core.sportbook.api.event.StatisticsType
import com.meldalor.core.sportbook.api.event.TranslationType
import com.meldalor.line.commons.ui.filter.LineFilterFactory
import com.meldalor.line.impl.fon.R

val lineLiveVideoFilter = LineFilterFactory.Data.Live(
    nameResId = R.string.live_filter_video,
    filterInfo = EventLiveFilterInfo.VIDEO,
    jsonValue = TranslationType.VIDEO.jsonValue
)
val lineLiveAudioFilter = LineFilterFactory.Data.Live(
    nameResId = R.string.live_filter_audio,
    filterInfo = EventLiveFilterInfo.AUDIO,
    jsonValue = TranslationType.AUDIO.jsonValue
)
val lineLiveMatchCenterFilter = LineFilterFactory.Data.Live(
    nameResId = R.string.live_filter_match_center,
    filterInfo = EventLiveFilterInfo.MATCH_CENTER,
    jsonValue = TranslationType.MATCH_CENTER.jsonValue
)
/**
 * Unlike the other live filters, this one takes its JSON value from StatisticsType rather than
 * TranslationType.
 */
val lineLiveStatisticsFilter = LineFilterFactory.Data.Live(
    nameResId = R.string.live_filter_statistics,
    filterInfo = EventLiveFilterInfo.STATISTICS,
    jsonValue = StatisticsType.BET_RADAR.jsonValue
)
val lineLiveNoFilter = LineFilterFactory.Data.NoFilter(R.string.upcoming_filter_none_short)
/**
 * The order here is no filter, video, match center, audio, which differs from the order in which
 * the filters are declared above.
 */
val lineLiveFilters = listOf<LineFilterFactory.Data>(
    lineLiveNoFilter,
    lineLiveVideoFilter,
    lineLiveMatchCenterFilter,
    lineLiveAudioFilter
)
/**
 * A separate instance from lineLiveNoFilter, although it uses the same string resource.
 */
val lineUpcomingNoFilter = LineFilterFactory.Data.NoFilter(R.string.upcoming_filter_none_short)
/**
 * The hour windows grow from 1 to 48. The day options are written in hours, so 1D is 24 and 2D is
 * 48.
 */
val lineUpcomingFilters = listOf<LineFilterFactory.Data>(
    lineUpcomingNoFilter,
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_1H_short,
        hoursUntilStart = 1
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_2H_short,
        hoursUntilStart = 2
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_4H_short,
        hoursUntilStart = 4
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_6H_short,
        hoursUntilStart = 6
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_12H_short,
        hoursUntilStart = 12
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_1D_short,
        hoursUntilStart = 24
    ),
    LineFilterFactory.Data.Upcoming(
        nameResId = R.string.upcoming_filter_2D_short,
        hoursUntilStart = 48
    )
)
