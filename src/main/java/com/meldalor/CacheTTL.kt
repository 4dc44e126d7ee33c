/*
 * Request-cache lifetimes in milliseconds, each converted from hours or minutes by
 * TimeUnit.toMillis.
 */
package com.meldalor

import java.util.concurrent.TimeUnit

/**
 *  Время жизни (time-to-live) для кэша запросов
 */
object CacheTTL {

    /* -- Линия. -- */

    val LINE_DISCIPLINES = TimeUnit.HOURS.toMillis(1L)

    val LINE_TOP_EVENTS = TimeUnit.HOURS.toMillis(1L)

    val LINE_TOURNAMENTS = TimeUnit.HOURS.toMillis(1L)

    /**
     * 30 minutes is 1,800,000 ms, half the hour used for the other line entries.
     */
    val LINE_EVENTS = TimeUnit.MINUTES.toMillis(30L)

    /* -- Суперэкспресс. -- */

    val SUPEREXPRESS = TimeUnit.HOURS.toMillis(3L)

    val SUPEREXPRESS_DETAILS = TimeUnit.MINUTES.toMillis(30L)

    val SUPEREXPRESS_HISTORY = TimeUnit.MINUTES.toMillis(30L)

    val SUPEREXPRESS_EXTRAS = TimeUnit.MINUTES.toMillis(30L)

    /**
     * 24 hours gives 86,400,000 ms, the longest lifetime in this object.
     */
    val SUPEREXPRESS_AUTOBET_STATUS = TimeUnit.HOURS.toMillis(24L)
}
