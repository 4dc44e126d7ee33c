/*
 * Sends a text review for one help center post and reports the outcome through two observable
 * values. The post id comes from a payload in the saved state. An error Resource or a stream error
 * becomes an Error result whose text is resolved lazily, and a success marks the feedback as sent
 * before posting Success.
 */
package com.meldalor.feature.helpcenter.impl.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.async.IScopesProvider
import com.meldalor.core.api.data.Resource
import com.meldalor.core.commons.async.ISchedulerProvider
import com.meldalor.core.commons.async.livedata.SingleLiveEvent
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ui.view.viewmodel.BaseViewModel
import com.meldalor.feature.helpcenter.commons.ui.viewstates.HelpCenterArticleFeedbackSendingResultVO
import com.meldalor.feature.helpcenter.impl.data.HelpCenterArticleFeedbackPayload
import com.meldalor.helpcenter.api.domain.repository.IHelpCenterRepository
import io.reactivex.rxkotlin.addTo
import javax.inject.Inject
import kotlin.UninitializedPropertyAccessException

class HelpCenterArticleFeedbackViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    scopesProvider: IScopesProvider,
    schedulersProvider: ISchedulerProvider,
    private val helpCenterRepository: IHelpCenterRepository
) : BaseViewModel(
    scopesProvider,
    schedulersProvider
), IHelpCenterArticleFeedbackViewModel {

    /**
     * Read once at construction; if the "payload" entry is absent, creating the view model throws.
     */
    private val payload = savedStateHandle.get<HelpCenterArticleFeedbackPayload>("payload")
        ?: throw UninitializedPropertyAccessException("${HelpCenterArticleFeedbackPayload::class.java.canonicalName} missing")

    override val feedbackSendResult = SingleLiveEvent<HelpCenterArticleFeedbackSendingResultVO>()

    /**
     * Starts false, and only a successful send sets it to true.
     */
    override val isFeedbackSent: MutableLiveData<Boolean> = MutableLiveData(false)

    override fun sendFeedback(message: String) {
        helpCenterRepository
            .sendReview(payload.postId, message)
            .subscribe(
                { resource ->
                    // A refused review comes as a Resource.Error or Failure, not as the stream's error.
                    val refusal = when (resource) {
                        is Resource.Error -> ErrorData.fromResource(resource)
                        is Resource.Failure -> ErrorData.fromResource(resource)
                        else -> null
                    }
                    if (refusal != null) {
                        // postValue is used because no observeOn is applied, so the result may
                        // arrive on any thread.
                        feedbackSendResult.postValue(
                            HelpCenterArticleFeedbackSendingResultVO.Error(
                                IStringVO.Callback { context -> refusal.getUiDescription(context) }
                            )
                        )
                        return@subscribe
                    }
                    // Only this branch marks the feedback as sent; a refused review returns above
                    // without changing it.
                    isFeedbackSent.postValue(true)

                    feedbackSendResult.postValue(HelpCenterArticleFeedbackSendingResultVO.Success)
                },
                { error ->
                    val errorData = ErrorData.fromException(error)

                    // A stream error becomes the same Error result as a refused review, so
                    // observers handle both alike; the text is built only when a context is
                    // supplied.
                    feedbackSendResult.postValue(
                        HelpCenterArticleFeedbackSendingResultVO.Error(
                            IStringVO.Callback { context -> errorData.getUiDescription(context) }
                        )
                    )
                }
            )
            .addTo(scopesProvider.onClearDisposables)
    }
}
