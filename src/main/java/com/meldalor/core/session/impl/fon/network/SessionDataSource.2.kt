package com.meldalor.core.session.impl.fon.network

import com.meldalor.core.session.impl.fon.network.dto.SessionInfoDTO
import com.meldalor.core.session.impl.fon.network.query.v1.SessionInfoResponse

/**
 * Only for a successful response: each field read with !! throws NullPointerException when the
 * server omitted it, while the two bonus flags default to false and every other field passes
 * through as nullable.
 */
internal fun SessionInfoResponse.mapSuccessToDTO(): SessionInfoDTO =
    SessionInfoDTO(
        result = result!!,
        clientId = clientId,
        saldo = saldo!!,
        sportBonusActive = sportBonusActive ?: false,
        casinoBonusActive = casinoBonusActive ?: false,
        holdSaldo = holdSaldo!!,
        currency = currency!!,
        lang = lang!!,
        needAcceptRules = needAcceptRules,
        needFullPassportData = needFullPassportData,
        acceptRulesVersion = acceptRulesVersion,
        scope = scope,
        scopeMarket = scopeMarket,
        lastLoginTimeSeconds = lastLoginTimeSeconds,
        lastLoginIP = lastLoginIP,
        attributes = attributes!!,
        registration = registration!!,
        verificationStatus = verificationStatus,
        identLevel = identLevel,
        restrictions = restrictions,
        restrictionTags = restrictionTags,
        noDeposits = noDeposits,
        mustChangePassword = mustChangePassword,
        videoIdentState = videoIdentState,
        cps = cps,
        limitGroup = limitGroup,
        sportBonusSaldo = sportBonusSaldo,
        casinoBonusSaldo = casinoBonusSaldo,
        totalBetsProfit = totalBetsProfit,
        playTimeOut = playTimeOut,
        byDocumentExpiration = byDocumentExpiration,
        kzDocumentExpirationDTO = kzDocumentExpirationDTO
    )
