/*
 * Keeps the selected superexpress page type for a container screen. It starts on SUPEREXPRESS, so
 * observers receive a page as soon as they subscribe.
 */
package com.meldalor.superexpress.impl.fon.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.superexpress.api.ui.data.SuperexpressPageType

import javax.inject.Inject

class SuperexpressContainerViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider,
) : BaseViewModel(
        scopesProvider = scopesProvider,
        schedulersProvider = schedulersProvider
), ISuperexpressContainerViewModel {

    /**
     * Initialised with a value, so the LiveData is never empty before the first selection.
     */
    override val pageType = MutableLiveData<SuperexpressPageType>(SuperexpressPageType.SUPEREXPRESS)

    override fun selectPageType(pageType: SuperexpressPageType) {
        // postValue applies the value asynchronously on the main thread. If several calls land
        // before it runs, observers see only the last one.
        this.pageType.postValue(pageType)
    }
}
