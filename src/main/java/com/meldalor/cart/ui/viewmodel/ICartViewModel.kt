/*
 * Contract for the cart screen: an observable current page, a setter for it, and the bet-settings
 * presentation members.
 */
package com.meldalor.cart.ui.viewmodel

import androidx.lifecycle.LiveData

import com.meldalor.betting.domain.usecase.betsettings.IBetSettingsUC
import com.meldalor.cart.ui.view.internal.CartPage
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface ICartViewModel: IViewModel, IBetSettingsUC.Presentation {
    val cartPage: LiveData<CartPage>

    fun setCurrentPage(cartPage: CartPage)
}
