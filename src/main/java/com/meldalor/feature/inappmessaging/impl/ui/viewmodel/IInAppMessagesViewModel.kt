/*
 * Contract of the in-app messages view model: an observable item list, footer delegate members and
 * an action that marks every message read.
 */
package com.meldalor.feature.inappmessaging.impl.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.core.api.ui.vo.IViewObject
import com.meldalor.core.commons.ui.view.viewmodel.IViewModel
import com.meldalor.footer.api.ui.IFooterVMDelegate

interface IInAppMessagesViewModel : IViewModel, IFooterVMDelegate {

    val items: LiveData<List<IViewObject>>

    fun markAllMessagesAsRead()
}
