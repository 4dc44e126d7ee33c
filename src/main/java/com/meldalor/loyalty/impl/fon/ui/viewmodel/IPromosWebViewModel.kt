/*
 * Extends the web screen contract with turning a promo id into a single observable view object to
 * display.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.impl.fon.web.ui.viewmodel.IWebViewModel

internal interface IPromosWebViewModel: IWebViewModel{

    fun resolveLoyalty(promoID: String?)

    val loyaltyEntity: LiveData<IViewObject>
}
