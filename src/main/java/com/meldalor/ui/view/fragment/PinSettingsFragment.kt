package com.meldalor.ui.view.fragment

private const val IMMEDIATELY: Long = 0
/**
 * Durations are in milliseconds, so one minute is 1 * 60 * 1000 = 60000 and ten minutes is 600000.
 */
private const val ONE_MINUTE: Long = 1 * 60 * 1000
private const val THREE_MINUTES: Long = 3 * 60 * 1000
private const val FIVE_MINUTES: Long = 5 * 60 * 1000
private const val TEN_MINUTES: Long = 10 * 60 * 1000
