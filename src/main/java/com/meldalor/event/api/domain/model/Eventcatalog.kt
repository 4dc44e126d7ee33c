/*
 * Fixed string ids for event catalog tabs, with separate match tab ids for prematch and live.
 */
package com.meldalor.event.api.domain.model

const val EVENT_CATALOG_MATCH_TAB_ID_PREMATCH = "3041"
const val EVENT_CATALOG_MATCH_TAB_ID_LIVE = "3051"
const val EVENT_CATALOG_FEED_TAB_ID = "EVENT_CATALOG_FEED_ID"
const val EVENT_STATISTICS_TAB_ID = "EVENT_STATISTICS_ID"
const val EVENT_CATALOG_OUTRIGHTS_TAB_ID = "EVENT_CATALOG_OUTRIGHTS_TAB_ID"
const val EVENT_CATALOG_FAVORITE_TAB_ID = "EVENT_CATALOG_FAVORITE_ID"
