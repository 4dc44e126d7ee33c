/*
 * Wraps a deserialized JSON object as a string-keyed map and exposes typed getters that cast
 * entries on every access. Nothing is cached, so edits to the map show up immediately. Required
 * fields throw when the key is missing or holds another type. Optional fields return null or an
 * empty list. Timestamps are scaled from seconds to milliseconds.
 */
package com.meldalor.loyalty.commons.network.dto

class ActionDTO : HashMap<String, Any>() {

    val objectId: String
        get() = this[KEY_OBJECT_ID] as String

    val promoId: String
        get() = this[KEY_PROMO_ID] as String

    val caption: String
        get() = this[KEY_CAPTION] as String

    // Server sends seconds
    val startTimeMillis: Long
        get() = (this[KEY_START_TIME] as Long) * 1000

    /**
     * Null when finishTime is absent; otherwise seconds times 1000, e.g. 90 becomes 90000.
     */
    val finishTimeMillis: Long?
        get() {
            return (this[KEY_FINISH_TIME] as Long?)
                ?.times(1000)
        }

    val isShouldShowProgressBanner: Boolean
        get() = this[KEY_SHOW_PROGRESS_BANNER] as Boolean

    /**
     * A missing or null entry yields an empty list; element types are not checked.
     */
    val progressBannerPlaces: List<String>
        get() = this[KEY_SHOW_PROGRESS_BANNER_PLACES] as List<String>? ?: listOf()

    val isShouldShowWelcomeBanner: Boolean
        get() = this[KEY_SHOW_WELCOME_BANNER] as Boolean

    val welcomeBannerPlaces: List<String>
        get() = this[KEY_SHOW_WELCOME_BANNER_PLACES] as List<String>? ?: listOf()

    val noticeVersion: Int?
        get() = this[KEY_NOTICE_VERSION] as Int?

    val withdrawalBlockerDisabled: Boolean
        get() = this[KEY_NO_RESTRICTIONS] as? Boolean ?: false

    companion object {

        private const val KEY_OBJECT_ID = "objectId"
        private const val KEY_PROMO_ID = "promoId"
        private const val KEY_CAPTION = "caption"
        private const val KEY_START_TIME = "startTime"
        private const val KEY_FINISH_TIME = "finishTime"
        private const val KEY_SHOW_PROGRESS_BANNER = "showProgressBanner"
        private const val KEY_SHOW_PROGRESS_BANNER_PLACES = "showProgressBannerPlaces"
        private const val KEY_SHOW_WELCOME_BANNER = "showWelcomeBanner"
        private const val KEY_SHOW_WELCOME_BANNER_PLACES = "showWelcomeBannerPlaces"
        private const val KEY_NOTICE_VERSION = "noticeVersion"
        private const val KEY_NO_RESTRICTIONS = "noRestrictions"
    }
}
