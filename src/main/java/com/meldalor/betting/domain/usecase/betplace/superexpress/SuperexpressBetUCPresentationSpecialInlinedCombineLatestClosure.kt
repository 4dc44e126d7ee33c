/*
 * Builds the stake money-input view object from the latest stake data, currency and multiplicity,
 * fitting a combineLatest over three sources. It wraps the use case's locale and the currency into
 * a FormatInfo that shows the currency symbol and uses multiplicity as the fraction size, then
 * hands that and the stake data to the shared stake builder.
 */
package com.meldalor.betting.domain.usecase.betplace.superexpress

import com.meldalor.betting.domain.data.StakeData
import com.meldalor.betting.domain.usecase.betplace.core.internal.BetUcUtil
import com.meldalor.betting.ui.widget.util.amountformatter.FormatInfo
import com.meldalor.core.currency.ICurrency
import com.meldalor.core.ui.vo.moneyinput.MoneyInputVO
import io.reactivex.functions.Function3

class SuperexpressBetUCPresentationSpecialInlinedCombineLatestClosure(
    private val presentation: SuperexpressBetUC.Presentation
) : Function3<StakeData, ICurrency, Int, MoneyInputVO> {
    override fun apply(stakeData: StakeData, currency: ICurrency, multiplicity: Int): MoneyInputVO {

        val formatInfo = FormatInfo(
            locale = presentation.useCase.locale,
            currency = currency,
            showCurrencySymbol = true,
            fracSize = multiplicity
        )

        val stakeVo = BetUcUtil.createStakeVo(
            stakeData = stakeData,
            formatInfo = formatInfo
        )

        return stakeVo
    }
}
