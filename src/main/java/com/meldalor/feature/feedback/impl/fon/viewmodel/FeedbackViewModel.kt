/*
 * Backs the feedback screen. It reads its payload from saved state, tags the screen with the
 * payload's screen name, and fills the email field once from the first profile that is present.
 * Sending goes through the feedback controller on the io scheduler. Each outcome is reported
 * through a one-shot event, so a success or error reaches the observer once instead of being
 * replayed. Footer calls are forwarded to the injected delegate, and both subscriptions are tied
 * to the clear-time disposables.
 */
package com.meldalor.feature.feedback.impl.fon.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.core.profile.api.domain.IProfileController
import com.meldalor.feature.feedback.api.domain.controller.IFeedbackController
import com.meldalor.feature.feedback.api.ui.FeedbackPayload
import com.meldalor.feature.feedback.commons.vo.FeedbackSendingResultVO
import com.meldalor.footer.api.ui.IFooterVMDelegate
import com.gojuno.koptional.rxjava2.filterSome
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject

class FeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    schedulerProvider: ISchedulerProvider,
    scopesProvider: IScopesProvider,
    private val controller: IFeedbackController,
    profileWatcher: IProfileController.Watcher,
    private val footerVMDelegate: IFooterVMDelegate,
) : BaseViewModel(scopesProvider, schedulerProvider),
    IFeedbackViewModel,
    IFooterVMDelegate by footerVMDelegate {

    /**
     * The payload must be stored under the key "payload". If it is absent, construction throws
     * rather than running without a screen name.
     */
    private val payload: FeedbackPayload = savedStateHandle.get<FeedbackPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${FeedbackPayload::class.java.canonicalName} missing")

    override val email = MutableLiveData<String>()

    override val feedbackSendResult = SingleLiveEvent<FeedbackSendingResultVO>()

    init {
        setScreen(payload.screenName)
        // Absent profiles are filtered out, and a profile without an email still sets the field to
        // an empty string. take(1) means later profile updates are ignored.
        profileWatcher.rxProfile
            .filterSome()
            .map { it.emailInfo.email ?: "" }
            .take(1)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe {
                email.value = it
            }.addTo(scopesProvider.onClearDisposables)
    }

    override fun sendFeedback(message: String, email: String?) {
        controller.sendFeedback(3, message, email)
            .subscribeOn(schedulersProvider.ioScheduler)
            .subscribe(
                {
                    // postValue is used because no observeOn is applied, so this callback runs on
                    // the io thread.
                    feedbackSendResult.postValue(FeedbackSendingResultVO.Success)
                },
                {
                    // The error text is built lazily, only when the UI invokes the callback with
                    // its value.
                    feedbackSendResult.postValue(
                        FeedbackSendingResultVO.Error(
                            IStringVO.Callback { v ->
                                ErrorData.fromException(it).getUiDescription(v)
                            }
                        )
                    )
                }
            ).addTo(scopesProvider.onClearDisposables)
    }

}
