package com.meldalor.tickets.api.domain.usecase

import com.gojuno.koptional.Optional
import io.reactivex.Completable
import io.reactivex.Observable

interface IUnreadTicketsCountUC {
  /**
   * Emits an empty Optional while the count is not yet known.
   */
  fun getRxUnreadTicketsCount(): Observable<Optional<Int>>
  /**
   * Completes after refreshing the count that the stream above emits.
   */
  fun updateUnreadTicketsCountStream(): Completable
}
