/*
 * Builds a text about a planned remote identification call, resolved later from a context. The
 * public method uses the given process data, or loads the current state from the data source on
 * the IO scheduler, then maps it to a callback that picks one of three string templates and fills
 * in the messenger and the call times.
 */
package com.meldalor.restrictions.impl.ru.domain.internal

import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.core.api.data.dateformat.IDateFormatFactory
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData
import com.meldalor.ident.commons.rubettery.domain.data.RemoteIdentProcessData.Messenger
import com.meldalor.ident.commons.rubettery.domain.datasource.IRemoteIdentProcessDataSource
import com.meldalor.restrictions.impl.ru.R

import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

/**
 * Определить текст об удаленной проверке по данным о проверке на удалёнке.
 */
internal class RemotePlannedMessageExtractor @Inject constructor(
  private val dateFormatFactory: IDateFormatFactory,
  private val remoteIdentProcessDataSource: IRemoteIdentProcessDataSource
) : IRemotePlannedMessageExtractor {

  override fun extractRemotePlannedMessage(
    processId: String,
    remoteIdentProcessData: RemoteIdentProcessData?
  ): Single<IStringVO> {
    // With no data passed in, the state is fetched by process id, so a failure of the data source
    // reaches the subscriber as an error.
    val rxProcessState = if (remoteIdentProcessData == null) {
      remoteIdentProcessDataSource
        .getCurrentProcessState(processId, null)
        .subscribeOn(Schedulers.io())
    } else {
      Single.just(remoteIdentProcessData)
    }
    return rxProcessState
      .map(::extractPlannedMessage)
  }

  private fun extractPlannedMessage(status: RemoteIdentProcessData): IStringVO {
    // Nothing is formatted until the callback gets a context.
    return IStringVO.Callback { context ->

      val messenger: String? = when (status.messenger) {
        Messenger.SKYPE -> context.getString(R.string.messenger_skype)
        Messenger.WHATS_APP -> context.getString(R.string.messenger_whats_app)
        Messenger.VIBER -> context.getString(R.string.messenger_viber)
        else -> null
      }

      // The call times are in seconds and are multiplied by 1000 for the formatters, so 90 becomes
      // 90000 milliseconds.
      val wholeDate: String? = status
        .callTimeFrom
        ?.let { dateFormatFactory.weekdayWithDate.format(it * 1000) }

      val timeFrom: String? = status
        .callTimeFrom
        ?.let { dateFormatFactory.timeOnly.format(it * 1000) }

      val timeTo: String? = status
        .callTimeTo
        ?.let { dateFormatFactory.timeOnly.format(it * 1000) }

      when {
        // An immediate call takes precedence even if times are set.
        status.isCallNow -> {
          context.getString(
            R.string.remote_ident_notice_call_planned_now,
            messenger, status.messengerAccount
          )
        }
        // Both bounds are needed; with only one of them set, the unknown-time text is used.
        status.callTimeFrom != null && status.callTimeTo != null -> {
          context.getString(
            R.string.remote_ident_notice_call_planned_later,
            messenger, status.messengerAccount, wholeDate, timeFrom, timeTo
          )
        }
        else -> {
          context.getString(
            R.string.remote_ident_notice_call_planned_unknown,
            messenger, status.messengerAccount
          )
        }
      }
    }
  }
}
