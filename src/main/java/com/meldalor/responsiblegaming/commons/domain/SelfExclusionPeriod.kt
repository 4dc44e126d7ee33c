package com.meldalor.responsiblegaming.commons.domain

import com.solrerix.ui.core.common.vo.IStringVO
import com.solrerix.ui.core.common.vo.StringVO
import com.meldalor.responsiblegaming.commons.fon.R
import com.meldalor.core.client.api.domain.data.SelfExclusionPeriod as ClientSelfExclusionPeriod

/**
 * A period the user can choose, with the client's value sent to the server and its display text.
 */
enum class SelfExclusionPeriod(val selfExclusionPeriod: ClientSelfExclusionPeriod, val description: IStringVO) {
    INFINITELY(ClientSelfExclusionPeriod.INFINITELY, StringVO.Resource(R.string.self_exclusion_period_permanently)),
    DAYS_30(ClientSelfExclusionPeriod.DAYS_30, StringVO.Resource(R.string.self_exclusion_period_one_month)),
    DAYS_180(ClientSelfExclusionPeriod.DAYS_180, StringVO.Resource(R.string.self_exclusion_period_six_months)),
    YEARS_1(ClientSelfExclusionPeriod.YEARS_1, StringVO.Resource(R.string.self_exclusion_period_one_year)),
    YEARS_2(ClientSelfExclusionPeriod.YEARS_2, StringVO.Resource(R.string.self_exclusion_period_two_years)),
    YEARS_5(ClientSelfExclusionPeriod.YEARS_5, StringVO.Resource(R.string.self_exclusion_period_five_years)),
}
