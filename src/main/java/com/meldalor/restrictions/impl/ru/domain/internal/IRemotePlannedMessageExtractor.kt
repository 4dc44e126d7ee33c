package com.meldalor.restrictions.impl.ru.domain.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData

import io.reactivex.Single

/**
 * Определить текст об удаленной проверке по данным о проверке на удалёнке.
 */
interface IRemotePlannedMessageExtractor {
  /**
   * When remoteIdentProcessData is null, the current state is loaded for processId; otherwise the
   * given data is used as is.
   */
  fun extractRemotePlannedMessage(
    processId: String,
    remoteIdentProcessData: RemoteIdentProcessData?
  ): Single<IStringVO>
}
