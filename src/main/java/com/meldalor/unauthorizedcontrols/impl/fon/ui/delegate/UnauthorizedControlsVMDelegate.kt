/*
 * Turns the session's signed-in stream into a LiveData flag that is true only while the user is
 * signed out, and forwards every sign-up member to the injected sign-up delegate through Kotlin
 * delegation.
 */
package com.meldalor.unauthorizedcontrols.impl.fon.ui.delegate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.session.api.domain.ISessionController
import com.meldalor.navigation.api.screen.BaseScreenPayload
import com.meldalor.signup.api.ui.delegate.ISignUpVMDelegate
import com.meldalor.unauthorizedcontrols.api.IUnauthorizedControlsVMDelegate
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class UnauthorizedControlsVMDelegate @Inject constructor(
    scopesProvider: IScopesProvider,
    sessionController: ISessionController.Watcher,
    private val signUpVMDelegate: ISignUpVMDelegate,
) : IUnauthorizedControlsVMDelegate, ISignUpVMDelegate by signUpVMDelegate {

    /**
     * Starts false, so the controls stay hidden until the session stream emits.
     */
    override val shouldShowUnauthorizedControls = MutableLiveData(false)

    init {
        // postValue lets emissions arrive on any thread; the subscription is disposed together
        // with the onClearDisposables container.
        sessionController.rxIsSignedIn
            .subscribe { isSignedIn ->
                shouldShowUnauthorizedControls.postValue(!isSignedIn)
            }
            .addTo(scopesProvider.onClearDisposables)
    }

}
