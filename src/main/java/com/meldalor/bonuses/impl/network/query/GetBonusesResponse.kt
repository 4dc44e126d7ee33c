/*
 * Bonuses response with non-null lists of bonuses, winback rules, show settings and activation
 * rules, plus a version string.
 */
package com.meldalor.bonuses.impl.network.query

import com.meldalor.core.session.api.network.response.BaseResponse

class GetBonusesResponse(
    val bonuses: List<BonusInfoDTO>,
    val rules: List<WinbackRulesInfo>,
    val showSettings: List<ShowSettingsInfo>,
    val activationRules: List<ActivationRulesInfo>,
    val version: String
) : BaseResponse()
