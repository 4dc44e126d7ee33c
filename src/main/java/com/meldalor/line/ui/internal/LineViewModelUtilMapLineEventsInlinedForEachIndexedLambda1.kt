package com.meldalor.line.ui.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.sdk.line.model.LineType

import java.util.concurrent.atomic.AtomicReference

/**
 * Formats the date header for one event timestamp as upper-cased date plus time. Only timestamp
 * and dateFormatFactory feed the text.
 */
internal class LineViewModelUtilMapLineEventsInlinedForEachIndexedLambda1(
    private val timestamp: Long,
    private val prevDate: AtomicReference<String?>,
    private val dateFormatFactory: DateFormatFactory,
    private val response: ArrayList<Any>,
    private val associateEventBundle: AssociateEventBundle,
    private val expandedSubEvents: Set<@JvmSuppressWildcards Long>,
    private val appFeatures: AppFeatures,
    private val teamLogos: Map<@JvmSuppressWildcards Int, @JvmSuppressWildcards String?>,
    private val lineType: LineType,
    private val quoteChanges: Map<@JvmSuppressWildcards Long, @JvmSuppressWildcards Char>,
    private val quoteStates: Map<@JvmSuppressWildcards Long, @JvmSuppressWildcards QuoteState?>,
    private val lastIndex: Int,
    private val filteredEvents: List<Any>
) : (Context) -> String {
    override operator fun invoke(context: Context) = context.getString(
        R.string.line_date_time,
        dateFormatFactory.dateWithoutYearVerbal.format(timestamp),
        dateFormatFactory.timeOnly.format(timestamp)
    ).toUpperCase()
}
