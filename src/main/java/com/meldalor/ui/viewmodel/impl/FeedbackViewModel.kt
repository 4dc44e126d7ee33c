/*
 * Feedback view model that passes a rating, message and optional email straight to the feedback
 * controller and returns the controller's Completable unchanged.
 */
package com.meldalor.ui.viewmodel.impl

import com.meldalor.data.controller.contract.IFeedbackController
import com.meldalor.data.util.RxEnvironment
import com.meldalor.ui.viewmodel.contract.IFeedbackViewModel
import io.reactivex.Completable

class FeedbackViewModel(rx: RxEnvironment,
                        private val controller: IFeedbackController
) : BaseViewModel(rx), IFeedbackViewModel {

    override fun sendFeedback(rating: Int, message: String, email: String?): Completable {
        return controller.sendFeedback(rating, message, email)
    }

}
