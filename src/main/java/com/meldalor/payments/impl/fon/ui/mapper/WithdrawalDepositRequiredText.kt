/*
 * Builds the deposit-required message for a withdrawal form. The form's error description wins;
 * otherwise the mapper's useBettingTermsV2 flag picks one of two string resources, resolved
 * against the context.
 */
package com.meldalor.payments.impl.fon.ui.mapper

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.payments.commons.domain.model.WithdrawalForm
import com.meldalor.payments.impl.fon.R

class WithdrawalDepositRequiredText(
        private val form: WithdrawalForm,
        private val mapper: WithdrawalMapper
) : (android.content.Context) -> CharSequence {

    override fun invoke(context: android.content.Context): CharSequence {
        // Throws ClassCastException unless the form is DepositRequired.
        val description =
                (form as WithdrawalForm.DepositRequired).errorDescription ?: when {
                    mapper.appFeatures.useBettingTermsV2 -> IStringVO.Resource(R.string.withdrawals_deposit_required_2)
                    else -> IStringVO.Resource(R.string.withdrawals_deposit_required)
                }

        return description.get(context)
    }

}
