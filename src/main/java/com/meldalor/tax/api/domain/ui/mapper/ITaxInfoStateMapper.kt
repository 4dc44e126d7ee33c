/*
 * Contract converting a domain BetTaxInfoState into its display form, BetTaxInfoVO.
 */
package com.meldalor.tax.api.domain.ui.mapper

import com.meldalor.tax.api.domain.data.BetTaxInfoState
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO

interface ITaxInfoStateMapper {
    fun map(state: BetTaxInfoState): BetTaxInfoVO
}
