/*
 * Holds the session data returned by the server as a data class that Gson fills from JSON by
 * property name, with no logic of its own. Every property is nullable, so callers must handle a
 * missing key or a JSON null for each value, including the nested DTOs and lists.
 */
package com.meldalor.core.session.impl.fon.network.query.v1

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.session.impl.fon.network.dto.AttributesDTO
import com.meldalor.core.session.impl.fon.network.dto.ByDocumentExpirationDTO
import com.meldalor.core.session.impl.fon.network.dto.CpsDTO
import com.meldalor.core.session.impl.fon.network.dto.CurrencyDTO
import com.meldalor.core.session.impl.fon.network.dto.KzDocumentExpirationDTO
import com.meldalor.core.session.impl.fon.network.dto.PlayTimeOutDTO
import com.meldalor.core.session.impl.fon.network.dto.RegistrationDTO
import com.meldalor.core.session.impl.fon.network.dto.RestrictionDTO
import com.google.gson.annotations.SerializedName

/**
 * Only three properties use SerializedName: the JSON key lastLoginTime feeds lastLoginTimeSeconds,
 * by feeds byDocumentExpiration and kzInternet feeds kzDocumentExpirationDTO. Renaming any other
 * property changes the key it reads. The generated equals and copy cover only these 32 constructor
 * properties, not state inherited from BaseResponse.
 */
data class SessionInfoResponse(
    val clientId: Long?,
    val saldo: Double?,
    val sportBonusActive: Boolean?,
    val casinoBonusActive: Boolean?,
    val holdSaldo: Double?,
    val currency: CurrencyDTO?,
    val lang: String?,
    val needAcceptRules: Boolean?,
    val needFullPassportData: Boolean?,
    val acceptRulesVersion: String?,
    val scope: Int?,
    val scopeMarket: Int?,
    @SerializedName(value = "lastLoginTime") val lastLoginTimeSeconds: Long?,
    val lastLoginIP: String?,
    val attributes: AttributesDTO?,
    val registration: RegistrationDTO?,
    val verificationStatus: List<String>?,
    val identLevel: String?,
    val restrictions: List<RestrictionDTO>?,
    val restrictionTags: List<String>?,
    val noDeposits: Boolean?,
    val mustChangePassword: Boolean?,
    val videoIdentRequired: Boolean?,
    val videoIdentState: String?,
    val cps: CpsDTO?,
    val limitGroup: Int?,
    val sportBonusSaldo: Double?,
    val casinoBonusSaldo: Double?,
    val totalBetsProfit: Double?,
    val playTimeOut: PlayTimeOutDTO?,
    @SerializedName("by") val byDocumentExpiration: ByDocumentExpirationDTO?,
    @SerializedName("kzInternet") val kzDocumentExpirationDTO: KzDocumentExpirationDTO?
) : BaseResponse()
