/*
 * Lists the self-exclusion periods a user can choose, pairing each one with the matching SDK
 * transfer value and a string resource that describes it. Domain code can pass an entry's
 * selfExclusionPeriodDTO to the client layer and its description to the UI.
 */
package com.meldalor.responsiblegaming.domain

import com.meldalor.R
import com.meldalor.core.vo.StringVO
import com.meldalor.sdk.client.SelfExclusionPeriodDTO

enum class SelfExclusionPeriod(val selfExclusionPeriodDTO: SelfExclusionPeriodDTO, val description: StringVO) {
    INFINITELY(SelfExclusionPeriodDTO.INFINITELY, StringVO.Resource(R.string.self_exclusion_period_permanently)),
    DAYS_30(SelfExclusionPeriodDTO.DAYS_30, StringVO.Resource(R.string.self_exclusion_period_one_month)),
    DAYS_180(SelfExclusionPeriodDTO.DAYS_180, StringVO.Resource(R.string.self_exclusion_period_six_months)),
    YEARS_1(SelfExclusionPeriodDTO.YEARS_1, StringVO.Resource(R.string.self_exclusion_period_one_year)),
    YEARS_2(SelfExclusionPeriodDTO.YEARS_2, StringVO.Resource(R.string.self_exclusion_period_two_years)),
    YEARS_5(SelfExclusionPeriodDTO.YEARS_5, StringVO.Resource(R.string.self_exclusion_period_five_years)),
}
