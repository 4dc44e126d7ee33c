/*
 * Three fixed options for selecting a group of quotes.
 */
package com.meldalor.superexpress.domain.info.model

enum class SuperexpressQuotesGroupSelection {
    RANDOM, FAVORITE, OUTSIDER
}
