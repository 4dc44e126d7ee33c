/*
 * Two constant string ids that tell the event catalog's favorite and feed tabs apart.
 */
package com.meldalor.event.domain.model

const val EVENT_CATALOG_FAVORITE_TAB_ID = "EVENT_CATALOG_FAVORITE_ID"
const val EVENT_CATALOG_FEED_TAB_ID = "EVENT_CATALOG_FEED_ID"
