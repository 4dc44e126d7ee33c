/*
 * Lists self-exclusion durations, each paired with the string used as its JSON value.
 */
package com.meldalor.core.client.api.domain.data

enum class SelfExclusionPeriod(
    val jsonValue: String
) {
    INFINITELY("Infinitely"),
    MONTH_1("1Month"),
    MONTH_2("2Months"),
    MONTH_3("3Months"),
    MONTH_4("4Months"),
    MONTH_5("5Months"),
    MONTH_6("6Months"),
    MONTH_7("7Months"),
    MONTH_8("8Months"),
    MONTH_9("9Months"),
    MONTH_10("10Months"),
    MONTH_11("11Months"),
    /**
     * Day and year entries follow the months, so ordinals don't sort by duration.
     */
    DAYS_30("30Days"),
    DAYS_180("180Days"),
    YEARS_1("1Year"),
    YEARS_2("2Years"),
    YEARS_5("5Years")
}
