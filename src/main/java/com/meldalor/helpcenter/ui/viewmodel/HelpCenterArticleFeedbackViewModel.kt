/*
 * Sends the user's feedback text for the post in payload.postId through the repository and reports
 * the outcome through LiveData. On success, isFeedbackSent becomes true and feedbackSendResult
 * gets Success. On failure, only feedbackSendResult changes, carrying an Error whose text comes
 * from ErrorData. The subscription is added to scopesProvider.onClearDisposables, so its lifetime
 * is tied to that scope.
 */
package com.meldalor.helpcenter.ui.viewmodel

import androidx.lifecycle.MutableLiveData
import com.meldalor.android.async.ISchedulerProvider
import com.meldalor.android.async.livedata.SingleLiveEvent
import com.meldalor.core.ui.viewmodel.impl.BaseViewModel
import com.meldalor.core.vo.StringVO
import com.meldalor.data.util.scopes.IScopesProvider
import com.meldalor.data.wrapper.ErrorData
import com.meldalor.helpcenter.domain.repository.IHelpCenterRepository
import com.meldalor.helpcenter.ui.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.ui.vo.HelpCenterArticleFeedbackSendingResultVO
import io.reactivex.rxkotlin.addTo

class HelpCenterArticleFeedbackViewModel(
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val helpCenterRepository: IHelpCenterRepository,
    private val payload: HelpCenterArticleFeedbackPayload,
): BaseViewModel(scopesProvider, schedulersProvider),
    IHelpCenterArticleFeedbackViewModel
{

    override val feedbackSendResult: SingleLiveEvent<HelpCenterArticleFeedbackSendingResultVO> = SingleLiveEvent()
    // Starts false and is only ever set to true; a failed send leaves it unchanged.
    override val isFeedbackSent: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun sendFeedback(message: String) {
        // No scheduler is set here, so callbacks may arrive on a background thread; postValue
        // accepts calls from any thread.
        helpCenterRepository.sendReview(payload.postId, message)
            .subscribe(
                { resource ->
                    isFeedbackSent.postValue(true)
                    feedbackSendResult.postValue(HelpCenterArticleFeedbackSendingResultVO.Success)
                },
                { exception ->
                    val errorData = ErrorData.fromException(exception)
                    // The error text is passed as a reference to getUiDescription rather than as a
                    // string computed here.
                    feedbackSendResult.postValue(
                        HelpCenterArticleFeedbackSendingResultVO.Error(
                            StringVO.Callback(errorData::getUiDescription)
                        )
                    )
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }
}
