/*
 * Turns one network ClientProfileResult into the app's domain models: user profile, bet settings,
 * favorite payment sums, marketing settings and system settings. Each public map method reads only
 * the parts of the result it needs. The class keeps no state, so the map methods can be called in
 * any order and any number of times. When the user's commonSettings lacks a value, several mappers
 * fall back to defaultProfile.commonSettings, then to an empty list or false. Second timestamps
 * become milliseconds by multiplying by 1000, and most amounts become BigDecimal through their
 * string form.
 */
package com.meldalor.core.profile.impl.fon.domain.mapper

import com.meldalor.core.profile.api.domain.data.MarketingSettings
import com.meldalor.core.profile.api.domain.data.PaymentFavoriteSumsSettings
import com.meldalor.core.profile.api.domain.data.ReceiptsPreferredChannel
import com.meldalor.core.profile.api.domain.data.SystemSettings
import com.meldalor.core.profile.api.domain.data.UserProfile
import com.meldalor.core.profile.impl.fon.domain.util.FlexOptionsHelper
import com.meldalor.core.profile.impl.fon.network.dto.CommonSettingsDTO
import com.meldalor.core.profile.impl.fon.network.dto.ProfileDTO
import com.meldalor.core.profile.impl.fon.network.dto.SystemSettingsDTO
import com.meldalor.core.profile.impl.fon.network.result.ClientProfileResult
import com.meldalor.core.quotes.api.domain.BetChangeSettings
import com.meldalor.core.quotes.api.domain.BetSettings
import java.math.BigDecimal
import java.util.concurrent.TimeUnit

internal class ProfileDtoToDomainMapper {

    /**
     * Every nullable source value stays null rather than defaulting. For example, a registration
     * time of 60 seconds becomes 60000 ms, and a session lifetime of 30 minutes becomes 1800000
     * ms. The current and next deposit limits are mapped the same way, and each is null when the
     * server omits it.
     */
    fun mapUserProfile(result: ClientProfileResult): UserProfile {
        return UserProfile(
            name = result.clientInfo.name,
            registrationTimeMillis = result.clientInfo.registrationTimeSeconds?.times(1000),
            emailInfo = UserProfile.Email(
                email = result.clientInfo.email,
                isConfirmed = result.clientInfo.emailConfirmed
            ),
            phoneNumberInfo = UserProfile.PhoneNumber(
                phoneNumber = result.clientInfo.phoneNumber,
                isConfirmed = result.clientInfo.phoneNumberConfirmed
            ),
            responsibleGambling = UserProfile.ResponsibleGambling(
                selfExclusionUsedCount = result.responsibleGaming.selfExclusionUsedCount,
                shouldShowSelfExclusionUsageWarning = result.responsibleGaming.selfExclusionUsageWarning,
                sessionLifetimeMillis = result.profile.commonSettings?.sessionLifetimeMinutes?.toLong()?.let { minutes ->
                    TimeUnit.MILLISECONDS.convert(minutes, TimeUnit.MINUTES)
                }
            ),
            depositLimitsV1 = UserProfile.DepositLimitsV1(
                current = result.responsibleGaming.depositLimitsV1?.current?.let { v1 ->
                    UserProfile.DepositLimitsV1.Limits(
                        startTimeMillis = v1.startTimeSeconds?.times(1000),
                        finishTimeMillis = v1.finishTimeSeconds?.times(1000),
                        limit1Day = v1.limit1Day?.let { BigDecimal(it.toString()) },
                        limit7Days = v1.limit7Days?.let { BigDecimal(it.toString()) },
                        limit1Month = v1.limit1Month?.let { BigDecimal(it.toString()) },
                    )
                },
                next = result.responsibleGaming.depositLimitsV1?.next?.let { v1 ->
                    UserProfile.DepositLimitsV1.Limits(
                        startTimeMillis = v1.startTimeSeconds?.times(1000),
                        finishTimeMillis = v1.finishTimeSeconds?.times(1000),
                        limit1Day = v1.limit1Day?.let { BigDecimal(it.toString()) },
                        limit7Days = v1.limit7Days?.let { BigDecimal(it.toString()) },
                        limit1Month = v1.limit1Month?.let { BigDecimal(it.toString()) },
                    )
                }
            ),
            depositLimitsV2 = UserProfile.DepositLimitsV2(),
            hideBetsProfit = result.profile.commonSettings?.hideBetsProfit,
        )
    }

    /**
     * The caller supplies isCpsLocked. When it is true, fast bet always comes out Disabled,
     * whatever the profile says.
     */
    fun mapBetSettings(result: ClientProfileResult, isCpsLocked: Boolean): BetSettings =
        createBetSettings(
            commonSettings = result.profile.commonSettings,
            systemSettings = result.profile.systemSettings,
            defaultCommonSettings = result.defaultProfile.commonSettings,
            isCpsLocked = isCpsLocked,
        )

    /**
     * Sums are divided as doubles before being wrapped in BigDecimal. For example, a stored 50000
     * becomes 500.
     */
    fun mapPaymentFavoriteSumsSettings(result: ClientProfileResult): PaymentFavoriteSumsSettings {
        // Stored sums are divided by 100 to get the amount
        val deposits = result.profile.commonSettings?.favoriteDepositSum
            ?.map {BigDecimal(it.toDouble() / 100)}
        val defDeposits = result.defaultProfile.commonSettings?.favoriteDepositSum
            ?.map { BigDecimal(it.toDouble() / 100) }

        val withdraws = result.profile.commonSettings?.favoriteWithdrawSum
            ?.map { BigDecimal(it.toDouble() / 100)}
        val defWithdraws = result.defaultProfile.commonSettings?.favoriteWithdrawSum
            ?.map { BigDecimal(it.toDouble() / 100)}

            // The elvis chain tests only for null, so a user list that is present but empty wins
            // over the default profile's list.
            return PaymentFavoriteSumsSettings(
            favoriteDepositSum = deposits ?: defDeposits ?: emptyList(),
            favoriteWithdrawSum = withdraws ?: defWithdraws ?: emptyList(),
        )
    }

    /**
     * The coupon flags resolve differently: a missing commonSettings or systemSettings makes
     * clearCouponAfterBet true but useLastStakeAsDefault false. Only an explicit true from the
     * server enables useLastStakeAsDefault. newBetSumByPrevious falls back to the default profile,
     * then to false.
     */
    private fun createBetSettings(
        commonSettings: CommonSettingsDTO?,
        systemSettings: SystemSettingsDTO?,
        defaultCommonSettings: CommonSettingsDTO?,
        isCpsLocked: Boolean
    ): BetSettings = BetSettings(
        betChangeSettings = createBetChangeSettings(commonSettings, isCpsLocked),
        remoteFlexOptions = commonSettings?.flexOptions,
        favoriteBetType = BetSettings.FavoriteBetType.forValue(commonSettings?.favoriteBetsSumKind),
        // Only blank parts fall back to the default profile; an empty string gives an empty list
        favoriteBetsSumPercent = commonSettings?.favoriteBetsSumPercent?.let { percentStr ->
            if (percentStr.isEmpty()) {
                // This value is non-null, so the default profile's percentages are not consulted.
                emptyList()
            } else {
                val parts = percentStr.split(';').filter { it.isNotBlank() }
                // For example, ";;" or " ; " leaves no parts. Returning null then lets the elvis
                // operator use the default profile's string.
                if (parts.isEmpty()) {
                    null
                } else {
                    // Parts that do not parse are dropped silently, so "10; abc;25" gives [10,
                    // 25]. If every part fails, the empty result is non-null and the default
                    // profile is not used.
                    parts.mapNotNull { runCatching { BigDecimal(it.trim()) }.getOrNull() }
                }
            }
        } ?: defaultCommonSettings?.favoriteBetsSumPercent?.split(';')
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { runCatching { BigDecimal(it.trim()) }.getOrNull() }
            ?: emptyList(),
        favoriteBetsSumAbsolute = commonSettings?.favoriteBetsSumAbsolute?.let { absoluteStr ->
            if (absoluteStr.isEmpty()) {
                // This follows the same rule as the percentage list: an empty string yields an
                // empty list and no fallback.
                emptyList()
            } else {
                val parts = absoluteStr.split(';').filter { it.isNotBlank() }
                if (parts.isEmpty()) {
                    // A string of only separators or blanks falls through to the default profile's
                    // absolute sums.
                    null
                } else {
                    // Each part is trimmed before parsing, and unparseable parts are skipped.
                    parts.mapNotNull { runCatching { BigDecimal(it.trim()) }.getOrNull() }
                }
            }
        } ?: defaultCommonSettings?.favoriteBetsSumAbsolute?.split(';')
            ?.filter { it.isNotBlank() }
            ?.mapNotNull { runCatching { BigDecimal(it.trim()) }.getOrNull() }
            ?: emptyList(),
        clearCouponAfterBet = commonSettings == null
                || systemSettings == null
                || systemSettings.clearCouponAfterBet == true,
        useLastStakeAsDefault = commonSettings != null
                && systemSettings != null
                && systemSettings.useLastStakeAsDefault == true,
        newBetSumByPrevious = commonSettings?.newBetSumByPrev ?: defaultCommonSettings?.newBetSumByPrev ?: false,
    )

    /**
     * Only this builder reads the flex options string. createBetSettings passes the same raw
     * string on separately as remoteFlexOptions.
     */
    private fun createBetChangeSettings(
        commonSettings: CommonSettingsDTO?,
        isCpsLocked: Boolean,
    ) =
        if (commonSettings == null) {
            // Without user settings, every field takes BetChangeSettings' own defaults, and
            // isCpsLocked is not consulted.
            BetChangeSettings()
        } else {
            // A null flexOptions string is handed to the deserializer as an empty string.
            val flexOptions = FlexOptionsHelper.Deserializer(commonSettings.flexOptions.orEmpty())
            BetChangeSettings(
                fastBetSettings = if (commonSettings.oneClickBet && commonSettings.oneClickBetSum != null && !isCpsLocked) {
                    BetChangeSettings.FastBetSettings.Enabled(BigDecimal(commonSettings.oneClickBetSum.toString()))
                } else {
                    // The Disabled state still carries the configured sum when there is one, so
                    // the amount is not lost while fast bet is off.
                    BetChangeSettings.FastBetSettings.Disabled(commonSettings.oneClickBetSum?.let { BigDecimal(it.toString()) })
                },
                isApplyHandTotalChanges = flexOptions.applyHandTotalChanges,
                applyChangesType = flexOptions.applyQuotesChangesType,
                betSellChangeOption = flexOptions.betSellChangeOption,
            )
        }

    /**
     * This delegates to createMarketingSettings and uses only the user profile, never the default
     * profile.
     */
    fun mapMarketingSettings(result: ClientProfileResult): MarketingSettings {
        return createMarketingSettings(result.profile)
    }


    /**
     * This reads only the user profile. Unlike the bet settings, its coupon flags stay null when
     * absent.
     */
    fun mapSystemSettings(result: ClientProfileResult): SystemSettings {
        return createSystemSettings(result.profile)
    }

    /**
     * The preferred receipts channel string is resolved by ReceiptsPreferredChannel.getChannel.
     */
    private fun createMarketingSettings(profile: ProfileDTO): MarketingSettings =
        MarketingSettings(
            isEmailAdvertAccepted = profile.emailAdvertAccepted,
            isSmsAdvertAccepted = profile.smsAdvertAccepted,
            isPushAdvertAccepted = profile.pushAdvertAccepted,
            isCallAdvertAccepted = profile.callAdvertAccepted,
            receiptsPreferredChannel = ReceiptsPreferredChannel.getChannel(profile.receiptsPreferredChannel)
        )

    /**
     * Loyalty notice ids are split on commas, blank entries are dropped, and duplicates collapse
     * into a set. For example, "a,,b,a" becomes {a, b}. A missing or all-blank string gives an
     * empty set, as do missing disciplines and banners.
     */
    private fun createSystemSettings(profile: ProfileDTO) = SystemSettings(
        eventListViewType = profile.systemSettings?.eventListViewType,
        clearCouponAfterBet = profile.systemSettings?.clearCouponAfterBet,
        useLastStakeAsDefault = profile.systemSettings?.useLastStakeAsDefault,
        favoriteDisciplines = profile.systemSettings?.favoriteDisciplines.orEmpty(),
        hiddenBanners = profile.systemSettings?.hiddenBanners.orEmpty(),
        loyaltyHiddenNoticeIds = profile.commonSettings
            ?.loyaltyHiddenNoticeIds
            ?.split(',')
            ?.filter { it.isNotBlank() }
            ?.takeIf { it.isNotEmpty() }
            ?.toSet()
            .orEmpty(),
    )
}
