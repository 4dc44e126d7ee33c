/*
 * Turns a Resource that wraps a new-card response into the NewCardWalletState the screen shows. A
 * URL response keeps its url, and a form response goes through the deposit mapper to become a
 * deposit form view object. Error, failure and loading each map to their matching state.
 */
package com.meldalor.paymentsettings.domain.newcardwallet.util

import com.meldalor.data.resource.Resource
import com.meldalor.payments.domain.model.DepositForm
import com.meldalor.payments.ui.mapper.DepositMapper
import com.meldalor.payments.ui.vo.DepositFormStateVO
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardResponse
import com.meldalor.paymentsettings.domain.newcardwallet.model.NewCardWalletState
import com.meldalor.sdk.form.model.Form
import com.meldalor.utils.wrapIntoResource

object NewCardWalletUseCaseUtil {

    /**
     * Error and Failure both give NewCardWalletState.Error, but Error reads its data through
     * getErrorData() and Failure reads the errorData property. isTablet matters only in the Form
     * branch.
     */
    fun map(resNewCardWalletUrl: Resource<out NewCardResponse>, isTablet: Boolean): NewCardWalletState {
        return when (resNewCardWalletUrl) {
            is Resource.Success -> when (val data = resNewCardWalletUrl.data) {
                is NewCardResponse.Url -> NewCardWalletState.Url(data.url)
                is NewCardResponse.Form -> {
                    val vo = mapFormToVo(data.form, isTablet)
                    NewCardWalletState.Form(vo)
                }
            }
            is Resource.Error -> NewCardWalletState.Error(resNewCardWalletUrl.getErrorData())
            is Resource.Failure -> NewCardWalletState.Error(resNewCardWalletUrl.errorData)
            is Resource.Loading -> NewCardWalletState.Loading
        }
    }

    /**
     * The form is wrapped in DepositForm.Data with a null first argument, then wrapped again into
     * a Resource, because that is the input DepositMapper.mapForm takes. The second argument of
     * DepositFormStateVO is always null here.
     */
    private fun mapFormToVo(form: Form, isTablet: Boolean): DepositFormStateVO {
        return DepositFormStateVO(
            DepositMapper.mapForm(DepositForm.Data(null, form).wrapIntoResource(), isTablet),
            null
        )
    }
}
