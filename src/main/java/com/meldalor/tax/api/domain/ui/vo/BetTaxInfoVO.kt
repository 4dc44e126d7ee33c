/*
 * Display counterpart of BetTaxInfoState with every figure held as an IStringVO; both TaxInfo
 * variants carry a title, and the exact variant adds a tax message that the domain state lacks.
 */
package com.meldalor.tax.api.domain.ui.vo

import com.solrerix.ui.core.common.vo.IStringVO

sealed class BetTaxInfoVO {
    object TaxInfoUnsupported : BetTaxInfoVO()
    object NoTaxInfo : BetTaxInfoVO()

    sealed class TaxInfo(val taxInfoTitle: IStringVO) : BetTaxInfoVO() {
        class ExactPotentialWin(
            taxInfoTitle: IStringVO,
            val potentialGrossWinnings: IStringVO,
            val tax: IStringVO,
            val taxMessage: IStringVO,
            val taxBack: IStringVO,
            val potentialNetWinnings: IStringVO
        ) : TaxInfo(taxInfoTitle)

        class RangePotentialWin(taxInfoTitle: IStringVO) : TaxInfo(taxInfoTitle)
    }
}
