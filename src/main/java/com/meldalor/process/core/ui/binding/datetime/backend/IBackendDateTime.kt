/*
 * Extends the backend view contract for a date-time field with its glue stream and with setters
 * for a nullable timestamp and the focus flag.
 */
package com.meldalor.process.core.ui.binding.datetime.backend

import com.meldalor.process.core.ui.binding.core.backend.IBackendView
import com.meldalor.process.core.ui.binding.datetime.common.DateTimeGlue
import io.reactivex.Observable

interface IBackendDateTime :
    IBackendView
{
    val rxGlue: Observable<DateTimeGlue>

    fun setTimestampMillis(timestampMillis: Long?)

    fun setIsInFocus(isInFocus: Boolean)
}
