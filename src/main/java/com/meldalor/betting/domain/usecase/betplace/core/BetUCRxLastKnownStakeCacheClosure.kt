/*
 * Converts an optional Long id to its decimal string, for example 42 to "42", or to an empty
 * string when absent.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.gojuno.koptional.Optional
import io.reactivex.functions.Function

internal object BetUCRxLastKnownStakeCacheClosure : Function<Optional<Long>, String> {
    override fun apply(clientIdOpt: Optional<Long>): String = clientIdOpt.toNullable()?.toString() ?: ""
}
