/*
 * Models a session info response as a Gson-mapped Kotlin data class, plus constants naming the
 * values its result field can carry. Gson fills properties by JSON key name, so @SerializedName
 * maps the keys lastLoginTime, by and kzInternet onto properties with different names.
 */
package com.meldalor.core.session.impl.fon.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Nested objects such as currency, attributes and registration are DTOs parsed from the same JSON.
 * Nullable properties cover keys that a response may leave out or send as null.
 */
data class SessionInfoDTO(
        val result: String,
        val clientId: Long?,
        val saldo: Double,
        val sportBonusActive: Boolean,
        val casinoBonusActive: Boolean,
        val holdSaldo: Double,
        val currency: CurrencyDTO,
        val lang: String,
        val needAcceptRules: Boolean?,
        val needFullPassportData: Boolean?,
        val acceptRulesVersion: String?,
        val scope: Int?,
        val scopeMarket: Int?,
        @SerializedName("lastLoginTime")
        val lastLoginTimeSeconds: Long?,
        val lastLoginIP: String?,
        val attributes: AttributesDTO,
        val registration: RegistrationDTO,
        val verificationStatus: List<String>?,
        val identLevel: String?,
        val restrictions: List<RestrictionDTO>?,
        val restrictionTags: List<String>?,
        val noDeposits: Boolean?,
        val mustChangePassword: Boolean?,
        val videoIdentState: String?,
        val cps: CpsDTO?,
        val limitGroup: Int?,
        val sportBonusSaldo: Double?,
        val casinoBonusSaldo: Double?,
        val totalBetsProfit: Double?,
        val playTimeOut: PlayTimeOutDTO?,
        @SerializedName("by")
        val byDocumentExpiration: ByDocumentExpirationDTO?,
        @SerializedName("kzInternet")
        val kzDocumentExpirationDTO: KzDocumentExpirationDTO?) {

    /**
     * These strings are the known values of result. Matching with == is exact and case-sensitive,
     * so the deleted value must be sessionDeleted with no space, unlike the two spaced lowercase
     * values.
     */
    companion object {
        const val RESULT_SESSION_CREATED = "session created"
        const val RESULT_SESSION_INFO = "session info"
        const val RESULT_SESSION_DELETED = "sessionDeleted"
    }
}
