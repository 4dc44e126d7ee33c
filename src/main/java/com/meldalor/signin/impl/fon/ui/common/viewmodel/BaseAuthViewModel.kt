/*
 * Base view model for sign-in screens holding two observable outputs, progress visibility and
 * errors, which the implemented interface exposes to views only as read-only LiveData.
 */
package com.meldalor.signin.impl.fon.ui.common.viewmodel

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.IErrorData
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel

open class BaseAuthViewModel(
        scopesProvider: IScopesProvider,
        schedulersProvider: ISchedulerProvider
) : BaseViewModel(scopesProvider, schedulersProvider), IBaseAuthViewModel {

    override val isProgressVisible = SingleLiveEvent<Boolean>()
    override val error = SingleLiveEvent<IErrorData>()

}
