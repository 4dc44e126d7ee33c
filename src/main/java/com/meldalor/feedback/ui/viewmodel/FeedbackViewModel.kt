/*
 * Sends a feedback message through the controller on the io scheduler and reports the outcome as a
 * one-shot result event. At construction it also pre-fills the email from the first profile that
 * is present. Both subscriptions are added to rx.disposables, so their lifetime is tied to that
 * shared container.
 */
package com.meldalor.feedback.ui.viewmodel

import androidx.lifecycle.MutableLiveData

import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModelOld
import com.meldalor.core.vo.StringVO
import com.meldalor.data.controller.contract.IProfileController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.feedback.domain.controller.IFeedbackController
import com.meldalor.feedback.ui.vo.FeedbackSendingResultVO
import com.gojuno.koptional.rxjava2.filterSome

import io.reactivex.rxkotlin.addTo

class FeedbackViewModel(
        rx: RxEnvironment,
        private val controller: IFeedbackController,
        profileWatcher: IProfileController.Watcher
): BaseViewModelOld(rx), IFeedbackViewModel {

    override val email = MutableLiveData<String>()

    /**
     * SingleLiveEvent carries each send outcome as an event that the screen reacts to, not as
     * lasting screen state.
     */
    override val feedbackSendResult = SingleLiveEvent<FeedbackSendingResultVO>()

    override fun sendFeedback(message: String, email: String?) {
        controller.sendFeedback(3, message, email)
                .subscribeOn(rx.ioScheduler)
                .subscribe(
                        {
                            // postValue is used instead of setting value because this callback
                            // runs on the io scheduler, and LiveData allows value to be set only
                            // on the main thread.
                            feedbackSendResult.postValue(FeedbackSendingResultVO.Success)
                        },
                        { error ->
                            feedbackSendResult.postValue(FeedbackSendingResultVO.Error(
                                    StringVO.Callback { ErrorData.fromException(error).getUiDescription(it) }
                            ))
                        }
                )
                .addTo(rx.disposables)
    }

    init {
        // filterSome drops empty profile emissions, and take(1) keeps only the first email, so
        // later profile updates never overwrite the field.
        profileWatcher.rxProfile
                .filterSome()
                .map { it.email }
                .take(1L)
                .observeOn(rx.uiScheduler)
                .subscribe {
                    this.email.value = it
                }
                .addTo(rx.disposables)
    }
}
