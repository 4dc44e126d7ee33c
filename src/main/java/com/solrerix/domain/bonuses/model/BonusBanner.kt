/*
 * Describes a bonus banner either by a ready image URL or by template fields. Both kinds expose
 * group, sport and casino flags through the abstract properties at the end.
 */
package com.solrerix.domain.bonuses.model

sealed class BonusBanner {

    enum class Group {
        ACTIVE, AVAILABLE, NO_DISPLAY
    }

    /**
     * Url banners fall into the ACTIVE group unless the caller passes another group.
     */
    data class Url(
        val bonusId: String,
        override val isSport: Boolean,
        override val isCasino: Boolean,
        val url: String,
        val clickUrl: String?,
        val progressMessage: String?,
        val welcomeMessage: String?,
        override val group: Group = Group.ACTIVE,
    ) : BonusBanner()

    /**
     * Template has no default group, so every caller must choose one explicitly.
     */
    data class Template(
        val bonusId: String,
        val title: String,
        override val group: Group,
        override val isSport: Boolean,
        override val isCasino: Boolean,
        val expirationTimeMillis: Long,
        val iconUrl: String? = null,
        val backgroundColor: Int? = null,
        val isInOrderForWinback: Boolean = false,
        val isActivateEnabled: Boolean = false,
    ) : BonusBanner()

    abstract val group: Group
    abstract val isSport: Boolean
    abstract val isCasino: Boolean
}
