/*
 * Wraps a successful bet process result in an Optional. Because the parameter is non-null, the
 * result is always a present value, never None.
 */
package com.meldalor.betting.domain.usecase.betplace.core

import com.meldalor.betting.ui.vo.betplace.BetInputStateVO
import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional

import io.reactivex.functions.Function

internal object BetUCPresentationExternalUiEventClosure : Function<BetInputStateVO.BetProcess.Success, Optional<BetInputStateVO.BetProcess.Success>> {
    override fun apply(processResult: BetInputStateVO.BetProcess.Success) = processResult.toOptional()
}
