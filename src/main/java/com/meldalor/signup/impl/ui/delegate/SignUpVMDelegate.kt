/*
 * Turns a sign-up request into a navigation event: the URL from the use case is wrapped in a
 * ProcessWebPayload tagged with the SignUp process and posted for the view to open.
 */
package com.meldalor.signup.impl.ui.delegate

import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.ui.delegate.BaseVMDelegate
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.process.web.ui.data.ProcessWebPayload
import com.meldalor.signup.api.domain.uc.ISignUpProcessUrlUC
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import javax.inject.Inject

class SignUpVMDelegate @Inject constructor(
    private val signUpProcessUrlUC: ISignUpProcessUrlUC,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider
) : BaseVMDelegate(
    schedulerProvider,
    scopesProvider
), ISignUpVMDelegate {
    override val openScreenEvent = SingleLiveEvent<BaseScreenPayload>()

    override fun signUp() {
        // When no URL resolves, nothing is posted and the request is dropped; postValue lets this
        // run off the main thread.
        signUpProcessUrlUC.getSignUpProcessUrlUC()?.let { url ->
            this.openScreenEvent.postValue(ProcessWebPayload(url = url, process = ProcessWebPayload.Process.SignUp()))
        }
    }
}
