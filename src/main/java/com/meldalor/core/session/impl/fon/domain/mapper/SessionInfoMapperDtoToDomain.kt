/*
 * Converts the network session DTO into the domain SessionInfo in a single pass, with mapSession
 * copying plain fields and handing each nested DTO to a private helper. Missing optional values
 * get defaults such as false flags and empty lists, second-based times are scaled to milliseconds,
 * and server strings for video ident state, restriction kind and reason and restriction tags are
 * matched against fixed literals. Unrecognised restrictions are dropped rather than failing the
 * whole mapping. Outside state is read only from the stored basic session info, used when the DTO
 * has no client id, and currency codes are resolved through the injected factory.
 */
package com.meldalor.core.session.impl.fon.domain.mapper

import com.meldalor.core.currency.api.domain.ICurrencyFactory
import com.meldalor.core.session.api.domain.data.SessionInfo
import com.meldalor.core.session.api.domain.data.SessionInfo.Attributes
import com.meldalor.core.session.api.domain.data.SessionInfo.ByDocumentExpiration
import com.meldalor.core.session.api.domain.data.SessionInfo.Cps
import com.meldalor.core.session.api.domain.data.SessionInfo.Currency
import com.meldalor.core.session.api.domain.data.SessionInfo.CurrencyValue
import com.meldalor.core.session.api.domain.data.SessionInfo.KzDocumentExpiration
import com.meldalor.core.session.api.domain.data.SessionInfo.PlayTimeOut
import com.meldalor.core.session.api.domain.data.SessionInfo.Registration
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Kind.BET
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Kind.DEPOSIT
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Kind.DEPOSIT_LIMITS
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Kind.WITHDRAW
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Reason.MANUAL
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Reason.RESPONSIBLE_GAMING
import com.meldalor.core.session.api.domain.data.SessionInfo.Restriction.Reason.VERIFICATION
import com.meldalor.core.session.api.domain.data.SessionInfo.RestrictionTags
import com.meldalor.core.session.api.domain.data.SessionInfo.RulesState.HasUnacceptedRules
import com.meldalor.core.session.api.domain.data.SessionInfo.RulesState.RulesAccepted
import com.meldalor.core.session.api.domain.data.SessionInfo.VideoIdentState.FAILED
import com.meldalor.core.session.api.domain.data.SessionInfo.VideoIdentState.NOTREQUIRED
import com.meldalor.core.session.api.domain.data.SessionInfo.VideoIdentState.REQUIRED
import com.meldalor.core.session.api.domain.data.SessionInfo.VideoIdentState.SUCCESFUL
import com.meldalor.core.session.impl.fon.domain.storage.ISessionInfoStorage
import com.meldalor.core.session.impl.fon.network.dto.AttributesDTO
import com.meldalor.core.session.impl.fon.network.dto.ByDocumentExpirationDTO
import com.meldalor.core.session.impl.fon.network.dto.CpsDTO
import com.meldalor.core.session.impl.fon.network.dto.CurrencyDTO
import com.meldalor.core.session.impl.fon.network.dto.CurrencyValueDTO
import com.meldalor.core.session.impl.fon.network.dto.KzDocumentExpirationDTO
import com.meldalor.core.session.impl.fon.network.dto.PlayTimeOutDTO
import com.meldalor.core.session.impl.fon.network.dto.RegistrationDTO
import com.meldalor.core.session.impl.fon.network.dto.RestrictionDTO
import com.meldalor.core.session.impl.fon.network.dto.SessionInfoDTO

/**
 * Keeps no mutable state of its own, so one instance can map any number of DTOs in turn.
 */
class SessionInfoMapperDtoToDomain(
    private val sessionInfoStorage: ISessionInfoStorage,
    private val currencyFactory: ICurrencyFactory,
) {

    /**
     * requireNotNull throws IllegalArgumentException when neither the DTO nor the stored basic
     * session info holds a client id. Optional nested blocks that are null in the DTO stay null,
     * except restrictions, which become an empty list, and restriction tags, which become all
     * false. Seconds are multiplied by 1000, so a lastLoginTimeSeconds of 5 gives 5000.
     */
    fun mapSession(dto: SessionInfoDTO): SessionInfo = SessionInfo(
        clientId = requireNotNull(dto.clientId ?: sessionInfoStorage.basicSessionInfo?.clientId),
        saldo = dto.saldo,
        sportBonusActive = dto.sportBonusActive,
        casinoBonusActive = dto.casinoBonusActive,
        holdSaldo = dto.holdSaldo,
        currency = mapCurrency(dto.currency),
        lang = dto.lang,
        rulesState = mapRules(dto.needAcceptRules, dto.acceptRulesVersion),
        scope = dto.scope,
        scopeMarket = dto.scopeMarket,
        lastLoginTimeMillis = dto.lastLoginTimeSeconds?.times(1000),
        lastLoginIP = dto.lastLoginIP,
        attributes = mapAttributes(dto.attributes),
        registration = mapRegistration(dto.registration),
        verificationStatus = dto.verificationStatus.orEmpty(),
        identLevel = dto.identLevel,
        restrictions = dto.restrictions?.mapNotNull { mapRestriction(it) }.orEmpty(),
        restrictionTags = mapRestrictionTags(dto.restrictionTags),
        hasHadNoDeposits = dto.noDeposits ?: false,
        mustChangePassword = dto.mustChangePassword ?: false,
        needFullPassportData = dto.needFullPassportData ?: false,
        videoIdentState = mapVideoIdentState(dto.videoIdentState),
        cps = dto.cps?.let { mapCps(it) },
        limitGroup = dto.limitGroup,
        sportBonusSaldo = dto.sportBonusSaldo,
        casinoBonusSaldo = dto.casinoBonusSaldo,
        totalBetsProfit = dto.totalBetsProfit,
        playTimeOut = dto.playTimeOut?.let { mapPlayTimeOut(it) },
        byDocumentExpiration = dto.byDocumentExpiration?.let { mapByDocumentExpiration(it) },
        kzDocumentExpiration = dto.kzDocumentExpirationDTO?.let { mapKzDocumentExpiration(it) },
    )

    private fun mapRules(
        needAcceptRules: Boolean?,
        acceptRulesVersion: String?,
    ) = when {
        // Unaccepted rules are reported only when the flag is true and a version is also present;
        // for example true with a null version, or a null flag with any version, both yield
        // RulesAccepted.
        needAcceptRules == true && acceptRulesVersion != null -> HasUnacceptedRules(acceptRulesVersion)
        else -> RulesAccepted
    }

    /**
     * The currency code is resolved through currencyFactory, while the fraction size, rounding
     * accuracy and rate are copied unchanged.
     */
    private fun mapCurrency(dto: CurrencyDTO) = Currency(
        currency = currencyFactory.getInstance(dto.currency),
        fracSize = dto.fracSize,
        betRoundAccuracy = dto.betRoundAccuracy,
        rate = dto.rate,
    )

    /**
     * betToBetDelayMillis is the seconds value times 1000, e.g. 3 becomes 3000, and stays null when
     * absent. allowTranslation defaults to true when absent, remoteIdentEnabled to false.
     */
    private fun mapAttributes(dto: AttributesDTO) = Attributes(
        blocked = dto.blocked,
        liveBlocked = dto.liveBlocked,
        betBlocked = dto.betBlocked,
        payBlocked = dto.payBlocked,
        mobileBlocked = dto.mobileBlocked,
        phoneBlocked = dto.phoneBlocked,
        testClient = dto.testClient,
        allowCopyCoupon = dto.allowCopyCoupon,
        allowOneClickBet = dto.allowOneClickBet,
        betToBetDelayMillis = dto.betToBetDelaySeconds?.times(1000),
        allowTranslation = dto.allowTranslation ?: true,
        sellBlocked = dto.sellBlocked,
        allowGoldenBet = dto.allowGoldenBet,
        createTicketBlocked = dto.createTicketBlocked,
        remoteIdentEnabled = dto.remoteIdentEnabled ?: false
    )

    private fun mapRegistration(dto: RegistrationDTO) = Registration(
        name = dto.name,
        gender = dto.gender,
    )

    /**
     * Matching is exact and case-sensitive, so "required" or any unknown value maps to null just
     * like a missing one.
     */
    private fun mapVideoIdentState(videoIdentState: String?) = when (videoIdentState) {
        "Required" -> REQUIRED
        "Successful" -> SUCCESFUL
        "NotRequired" -> NOTREQUIRED
        "Failed" -> FAILED
        else -> null
    }

    /**
     * Each flag is true only when the list holds that exact tag; a null list gives all three
     * false, and any other tags are ignored.
     */
    private fun mapRestrictionTags(dto: List<String>?) = RestrictionTags(
        isDepositBlockedVerification = dto?.contains("DepositBlockedVerification") ?: false,
        isWithdrawalBlockedVerification = dto?.contains("WithdrawalBlockedVerification") ?: false,
        isDepositLimitsRequested = dto?.contains("DepositLimitsRequested") ?: false,
    )

    /**
     * Returns null when either the kind or the reason is not one of the known strings, which makes
     * mapNotNull in mapSession leave that entry out; for example kind "bet" with reason "other" is
     * dropped.
     */
    private fun mapRestriction(dto: RestrictionDTO): Restriction? {
        // The else branch returns from the whole function, not only from the when, so the reason
        // is never checked for an unknown kind.
        val restrictionKind = when (dto.kind) {
            "deposit" -> DEPOSIT
            "depositLimits" -> DEPOSIT_LIMITS
            "bet" -> BET
            "withdraw" -> WITHDRAW
            else -> return null
        }
        val restrictionReason = when (dto.reason) {
            "verification" -> VERIFICATION
            "manual" -> MANUAL
            "responsibleGaming" -> RESPONSIBLE_GAMING
            else -> return null
        }
        // Each limit is read from its own field and is null when that field is absent.
        return Restriction(
            kind = restrictionKind,
            reason = restrictionReason,
            oneTimeLimit = dto.oneTimeLimit?.mapCurrencyValue(),
            totalLimit = dto.totalLimit?.mapCurrencyValue(),
            limit1Day = dto.limit1Day?.mapCurrencyValue(),
            limit7Days = dto.limit7Days?.mapCurrencyValue(),
            limit1Month = dto.limit1Month?.mapCurrencyValue(),
        )
    }

    /**
     * Written as an extension so each nullable limit can be mapped in one expression with ?. and
     * stay null when absent.
     */
    private fun CurrencyValueDTO.mapCurrencyValue() = CurrencyValue(
        currencyId = currencyId,
        value = value,
    )

    /**
     * Renames bound and locked to isBound and isLocked, keeping their values.
     */
    private fun mapCps(dto: CpsDTO) = Cps(
        isBound = dto.bound,
        isLocked = dto.locked,
    )

    /**
     * Both bounds are required here and scaled from seconds to milliseconds, e.g. 60 becomes
     * 60000; mapSession calls this only when playTimeOut is present.
     */
    private fun mapPlayTimeOut(dto: PlayTimeOutDTO) = PlayTimeOut(
        startTimeMillis = dto.startTimeSeconds * 1000,
        finishTimeMillis = dto.finishTimeSeconds * 1000,
    )

    /**
     * Copies both flags unchanged, and is reached only when the DTO carries this block.
     */
    private fun mapByDocumentExpiration(dto: ByDocumentExpirationDTO) = ByDocumentExpiration(
        identCompleted = dto.identCompleted,
        identDataNeedActualize = dto.identDataNeedActualize,
    )

    /**
     * Copies both flags unchanged; mapSession reads this block from the kzDocumentExpirationDTO
     * field and skips it when null.
     */
    private fun mapKzDocumentExpiration(dto: KzDocumentExpirationDTO) = KzDocumentExpiration(
        bkIdentified = dto.bkIdentified,
        identDataNeedActualize = dto.identDataNeedActualize,
    )
}
