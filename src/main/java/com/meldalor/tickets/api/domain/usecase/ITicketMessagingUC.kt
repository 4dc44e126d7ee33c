package com.meldalor.tickets.api.domain.usecase

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.tickets.api.domain.TicketMessage
import com.meldalor.tickets.api.domain.TicketMessageSendResult
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

interface ITicketMessagingUC {
  fun addAttachments(files: List<File>)
  fun removeAttachment(file: File)
  /**
   * Emits the whole current attachment set on each change, not single additions.
   */
  val rxAttachments: Observable<out Set<File>>
  /***
   * For manual saving of the draft.
   * Обычно метод не должен вызываться вручную.
   */
  fun tryToSaveDraftMessage(): Completable
  /**
   * Existing messages are passed in so the use case can pick up the draft state.
   */
  fun notifyOnMessagesRetrieved(messages: List<TicketMessage>)
  val rxMessage: Observable<String>
  fun updateInputMessage(message: String)
  /**
   * Sends the current input text together with the attachments held here.
   */
  fun sendMessage(): Single<FallibleInstance<TicketMessageSendResult>>
}
