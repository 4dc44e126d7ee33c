/*
 * Signs a user in through the user controller and exposes the result as a Resource of
 * SessionInfoVO on signInRelay, which replays the latest state to new subscribers.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.wrapper.ErrorData
import com.meldalor.R
import com.meldalor.data.controller.contract.IUserController
import com.meldalor.data.resource.Resource
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.vo.SessionInfoVO
import com.meldalor.sdk.exception.PatternNotRecognizedException
import com.meldalor.ui.viewmodel.contract.ISignInViewModel
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Observable

class SignInViewModel(
        rx: RxEnvironment,
        private val userController: IUserController
) : BaseViewModel(rx), ISignInViewModel {

    private val signInRelay = BehaviorRelay.create<Resource<SessionInfoVO>>()
    override val signInObservable: Observable<Resource<SessionInfoVO>> = signInRelay

    /**
     * The controller's result is handed to applyJsSubscriber with signInRelay as the target,
     * SessionInfoVO.create to map the session, and a function that turns an error into the message
     * shown to the user.
     */
    override fun signIn(id: String, password: String) {
        (userController.signIn(id, password)).applySchedulers()
                .applyJsSubscriber(signInRelay, { SessionInfoVO.create(it) }, { error, context ->
                    when {
                        // An unrecognised user id format maps to a localized message; any other
                        // error gets the default description of the error.
                        error is PatternNotRecognizedException -> context.getString(R.string.err_invalid_user_id)
                        else -> ErrorData.Exception(error).getUiDescription(context)
                    }
                })
    }

}
