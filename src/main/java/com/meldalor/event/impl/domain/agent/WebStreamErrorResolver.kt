/*
 * Exposes the injected source's createErrorResolver as a (Throwable, Context) -> String? function;
 * the message, or null, is whatever that source decides.
 */
package com.meldalor.event.impl.domain.agent

import android.content.Context

import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource

internal class WebStreamErrorResolver(private val dataSource: IHlsDataSource):
  (Throwable, Context) -> String? {

  override fun invoke(throwable: Throwable, context: Context) =
    dataSource.createErrorResolver(throwable, context)
}
