/*
 * Pairs an integer amount with the TimeUnit it is counted in.
 */
package com.solrerix.ui.bonuses.impl.main.data

import java.util.concurrent.TimeUnit

internal data class TimerData(val amount: Int, val unit: TimeUnit)
