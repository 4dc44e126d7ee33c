/*
 * Three periods a deposit limit can span: a day, a week or a month.
 */
package com.meldalor.process.android.depositlimits.data

enum class DepositLimitsRange {
    DAY,
    WEEK,
    MONTH
}
