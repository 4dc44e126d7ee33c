/*
 * Exposes the in-app message list as observable view objects, plus an action that marks every
 * message read.
 */
package com.meldalor.inappmessaging.ui.viewmodel

import androidx.lifecycle.LiveData
import com.meldalor.android.ui.vo.IViewObject
import com.meldalor.core.ui.viewmodel.contract.IViewModel

interface IInAppMessagesViewModel : IViewModel {
    val items: LiveData<List<IViewObject>>

    fun markAllMessagesAsRead()
}
