/*
 * Unwraps a Resource of limits into an Optional that is empty whenever dataOrNull is null, so
 * later steps never handle Resource directly.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.data.resource.Resource
import com.meldalor.data.vo.LimitsVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import io.reactivex.functions.Function

internal object BetUCRxMonetaryValuesPackClosure : Function<Resource<LimitsVO>, Optional<LimitsVO>> {
    override fun apply(it: Resource<LimitsVO>): Optional<LimitsVO> = it.dataOrNull.toOptional()
}
