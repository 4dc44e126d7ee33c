/*
 * Exposes the unread chat message count as a stream of optional integers.
 */
package com.meldalor.feature.chat.api.domain.usecase

import com.gojuno.koptional.Optional

import io.reactivex.Observable

interface IChatUnreadMessagesCountUC {

    val rxUnreadMessagesCount: Observable<Optional<Int>>
}
