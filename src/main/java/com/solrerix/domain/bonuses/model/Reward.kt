/*
 * Models three kinds of player reward (free bets, bonuses and free spins) as a sealed hierarchy
 * sharing an id and expiry time, so a when over a Reward can cover every kind. Each subtype
 * computes isActive once, at construction, by checking its own status against a fixed list; copy
 * builds a new instance, so the flag is recomputed.
 */
package com.solrerix.domain.bonuses.model

sealed class Reward(open val id: ID, open val expireTimeMillis: Time) {
    abstract val isActive: Boolean

    data class FreeBet(
        override val id: ID,
        val status: FreeBetStatus?,
        val kind: FreeBetKind?,
        val value: Money,
        val restrictionId: ID?,
        override val expireTimeMillis: Time,
        val createdTimeMillis: Time?,
        val usedTimeMillis: Time?
    ) : Reward(id, expireTimeMillis) {
        /**
         * ACTIVE and PROCESSING count as active; any other status, including null, gives false.
         */
        override val isActive: Boolean = status in listOf(FreeBetStatus.ACTIVE, FreeBetStatus.PROCESSING)
    }

    data class Bonus(
        override val id: ID,
        val isSport: Boolean,
        val isCasino: Boolean,
        val status: BonusStatus,
        val value: Money,
        val title: String?,
        val imgUrl: String?,
        val fullDescription: String?,
        val fullRulesUrl: String?,
        override val expireTimeMillis: Time,
        val bannerSetting: BannerSettings?,
        val offer: BonusOffer?,
        val byDepositEnabled: Boolean,
        val statusTimeMillis: Time?
    ) : Reward(id, expireTimeMillis) {
        /**
         * UNKNOWN counts as active along with the winback states.
         */
        override val isActive: Boolean =
            status in listOf(
                BonusStatus.ACTIVE,
                BonusStatus.WINBACK_START,
                BonusStatus.IN_ORDER_FOR_WINBACK,
                BonusStatus.UNKNOWN
            )

        data class BannerSettings(
            val title: String?,
            val iconUrl: String?,
            val backgroundColor: Int?,
            val imageUrl: String? = null
        )
    }

    data class FreeSpin(
        override val id: ID,
        val count: Int,
        override val expireTimeMillis: Time,
        val status: FreeSpinStatus?,
        val stateTimeMillis: Time?
    ) : Reward(id, expireTimeMillis) {
        /**
         * REJECTED and TRANSFER_ERROR count as active alongside NOT_TRANSFERED and TRANSFERING; a
         * null status gives false.
         */
        override val isActive: Boolean =
            status in listOf(
                FreeSpinStatus.NOT_TRANSFERED,
                FreeSpinStatus.TRANSFERING,
                FreeSpinStatus.REJECTED,
                FreeSpinStatus.TRANSFER_ERROR
            )
    }
}
