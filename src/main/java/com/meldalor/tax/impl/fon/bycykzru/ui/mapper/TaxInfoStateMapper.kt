/*
 * Maps any tax info state to the unsupported view object, ignoring the state's contents.
 */
package com.meldalor.tax.impl.fon.bycykzru.ui.mapper

import com.meldalor.tax.api.domain.data.BetTaxInfoState
import com.meldalor.tax.api.domain.ui.mapper.ITaxInfoStateMapper
import com.meldalor.tax.api.domain.ui.vo.BetTaxInfoVO

import javax.inject.Inject

class TaxInfoStateMapper @Inject constructor() : ITaxInfoStateMapper {

    /**
     * This matches TaxInfoProvider, which only produces TaxInfoUnsupported.
     */
    override fun map(state: BetTaxInfoState): BetTaxInfoVO = BetTaxInfoVO.TaxInfoUnsupported

}
