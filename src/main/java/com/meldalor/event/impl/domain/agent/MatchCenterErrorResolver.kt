/*
 * Wraps an IHlsDataSource as a (Throwable, Context) -> String? function, delegating each call to
 * its createErrorResolver, so whatever that returns, null included, passes through unchanged.
 */
package com.meldalor.event.impl.domain.agent

import android.content.Context

import com.meldalor.event.commons.domain.hlsdatasource.IHlsDataSource

internal class MatchCenterErrorResolver(private val dataSource: IHlsDataSource) :
  (Throwable, Context) -> String? {

  override fun invoke(throwable: Throwable, context: Context) =
    dataSource.createErrorResolver(throwable, context)
}
