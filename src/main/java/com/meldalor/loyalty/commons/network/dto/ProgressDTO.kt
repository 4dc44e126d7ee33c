/*
 * Wraps a deserialized progress record as a string-keyed map with typed getters that cast on every
 * read. Required getters throw on a missing or mistyped key, optional ones return null, and
 * second-based timestamps become milliseconds.
 */
package com.meldalor.loyalty.commons.network.dto

import kotlin.annotation.AnnotationRetention

class ProgressDTO : HashMap<String, Any>() {

    /**
     * Status is a member-less marker; the getter does not check the value against the STATUS_
     * constants, so any string passes through.
     */
    @Status
    val status: String
        get() = this[KEY_STATUS] as String

    val isShouldShowProgressBanner: Boolean
        get() = this[KEY_SHOW_PROGRESS_BANNER] as Boolean

    val actionTypeName: String
        get() = this[KEY_ACTION_TYPE_NAME] as String

    val promoId: String
        get() = this[KEY_PROMO_ID] as String

    // Server sends seconds
    val createTimeMillis: Long
        get() = (this[KEY_CREATE_TIME] as Long) * 1000

    /**
     * Null when finishTime is absent, else seconds times 1000.
     */
    val finishTimeMillis: Long?
        get() {
            return (this[KEY_FINISH_TIME] as Long?)
                ?.times(1000)
        }

    /**
     * Null when the key is absent.
     */
    val progressBannerShowPriority: Double?
        get() = this[KEY_PROGRESS_BANNER_SHOW_PRIORITY] as Double?

    val uncalcBonusAccountBetsSum: Double?
        get() = this[KEY_UNCALC_BONUS_ACCOUNT_BETS_SUM] as Double?

    val noticeVersion: Int?
        get() = this[KEY_ACTION_NOTICE_VERSION] as Int?

    val bonusId: String?
        get() = this[KEY_BONUS_ID] as String?

    @Retention(AnnotationRetention.BINARY)
    annotation class Status

    companion object {

        private const val KEY_STATUS = "status"
        private const val KEY_SHOW_PROGRESS_BANNER = "showProgressBanner"
        private const val KEY_ACTION_TYPE_NAME = "actionTypeName"
        private const val KEY_PROMO_ID = "promoId"
        private const val KEY_CREATE_TIME = "createTime"
        private const val KEY_FINISH_TIME = "finishTime"
        private const val KEY_PROGRESS_BANNER_SHOW_PRIORITY = "progressBannerShowPriority"
        private const val KEY_UNCALC_BONUS_ACCOUNT_BETS_SUM = "uncalcBonusAccountBetsSum"
        /**
         * Differs from the noticeVersion key ActionDTO reads, though both getters share a name.
         */
        private const val KEY_ACTION_NOTICE_VERSION = "actionNoticeVersion"
        private const val KEY_BONUS_ID = "bonusId"

        /**
         * Values the status getter is expected to hold.
         */
        const val STATUS_ACTIVE = "active"
        const val STATUS_COMPLETED = "completed"
        const val STATUS_CANCELLED = "cancelled"

        const val ACTION_TYPE_NAME_BONUS_WINBACK = "BonusWinback"
    }
}
