/*
 * Implements IFeedbackController by passing each submission unchanged to the injected data source.
 */
package com.meldalor.feature.feedback.commons.domain.controller

import com.meldalor.feature.feedback.api.domain.controller.IFeedbackController
import com.meldalor.feature.feedback.commons.network.IFeedbackDataSource

import io.reactivex.Completable

import javax.inject.Inject

class FeedbackController @Inject constructor(
    private val dataSource: IFeedbackDataSource
) : IFeedbackController {

    /**
     * No validation happens here; completion and errors come straight from the data source.
     */
    override fun sendFeedback(rating: Int, message: String, email: String?): Completable {
        return dataSource.sendFeedback(rating, message, email)
    }
}
