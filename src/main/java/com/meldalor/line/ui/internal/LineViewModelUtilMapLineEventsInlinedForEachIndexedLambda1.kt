/*
 * Builds an uppercase date-and-time header for one timestamp. The date part uses
 * DateFormatFactory's date-without-year verbal format and the time part uses its time-only format,
 * and both are inserted into R.string.line_date_time.
 */
package com.meldalor.line.ui.internal

import android.content.Context

import com.meldalor.R
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.betting.domain.data.QuoteState
import com.meldalor.data.dto.CompositeQuoteID
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.data.vo.QuoteChangeVO
import com.meldalor.data.wrapper.AppFeatures
import com.meldalor.line.domain.data.LineEventData
import com.meldalor.sdk.line.logos.TeamLogo
import com.meldalor.sdk.line.model.LineType

import java.util.Locale
import java.util.concurrent.atomic.AtomicReference

/**
 * Formatters are fetched from dateFormatFactory on every invoke rather than stored, so each call
 * reflects whatever formats the factory returns at that moment.
 */
internal class LineViewModelUtilMapLineEventsInlinedForEachIndexedLambda1(
    private val timestamp: Long,
    private val prevDate: AtomicReference<String?>,
    private val dateFormatFactory: DateFormatFactory,
    private val response: MutableList<IViewObject>,
    private val associateEventBundle: AssociateEventBundle,
    private val expandedSubEvents: Set<@JvmSuppressWildcards Int>,
    private val appFeatures: AppFeatures,
    private val teamLogos: Map<@JvmSuppressWildcards Int, @JvmSuppressWildcards TeamLogo>,
    private val lineType: LineType,
    private val quoteChanges: Map<@JvmSuppressWildcards CompositeQuoteID, @JvmSuppressWildcards QuoteChangeVO>,
    private val quoteStates: Map<@JvmSuppressWildcards CompositeQuoteID, @JvmSuppressWildcards QuoteState>,
    private val lastIndex: Int,
    private val filteredEvents: List<LineEventData>
) : (Context) -> String {
    /**
     * Both formatters read the same timestamp, so date and time describe one instant; uppercasing
     * follows the device's default Locale, so casing rules depend on the user's locale setting.
     */
    override operator fun invoke(context: Context) = context.getString(
        R.string.line_date_time,
        dateFormatFactory.getDateWithoutYearVerbal().format(timestamp),
        dateFormatFactory.getTimeOnly().format(timestamp)
    ).uppercase(Locale.getDefault())
}
