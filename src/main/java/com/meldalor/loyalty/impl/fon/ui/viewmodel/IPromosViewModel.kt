/*
 * Declares the promo list screen contract: an observable item list, a one-shot signal when a promo
 * is picked, actions to load and select promos, and footer delegation.
 */
package com.meldalor.loyalty.impl.fon.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

internal interface IPromosViewModel : IViewModel, IFooterVMDelegate {

    val items : LiveData<List<IViewObject>>

    val onResultPicked : LiveData<Unit>

    fun requestPromos()

    fun selectPromo(promoId : String)
}
