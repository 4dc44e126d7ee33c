package com.meldalor.feature.chat.commons.domain.usecase

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import com.meldalor.feature.chat.api.domain.controller.IChatController
import com.meldalor.feature.chat.api.domain.usecase.IChatUnreadMessagesCountUC
import io.reactivex.Observable
import javax.inject.Inject

/**
 * The number of unread operator messages of the chat; None while the chat reports none.
 */
class ChatUnreadMessagesCountUC @Inject constructor(
    private val chatController: IChatController
) : IChatUnreadMessagesCountUC {

    override val rxUnreadMessagesCount: Observable<Optional<Int>>
        get() = chatController.rxUnreadOperatorMessages
            .map { messages -> messages.toNullable()?.size.toOptional() }
            .distinctUntilChanged()
}
