/*
 * Three ranges, DAY, WEEK and MONTH, with no other members.
 */
package com.meldalor.process.depositlimits.data

enum class DepositLimitsRange {

    DAY,

    WEEK,

    MONTH
}
