/*
 * Turns a use-bonus network response into activation info. Only the IN_PROGRESS and
 * SET_FOR_WINBACK statuses succeed, carrying the status and the promo id from the progress state.
 * Every other status becomes an error that holds the general error string resource.
 */
package com.meldalor.bonuses.impl.domain.repository

import com.solrerix.domain.bonuses.model.BonusActivationInfo
import com.solrerix.domain.bonuses.model.UseBonusStatus
import com.solrerix.ui.core.common.vo.IStringVO
import com.meldalor.bonuses.impl.R
import com.meldalor.bonuses.impl.network.query.UseBonusResponse
import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.data.ErrorData
import com.meldalor.core.commons.ext.asFallibleInstance

internal object ActivateBonusMapper : (UseBonusResponse) -> FallibleInstance<BonusActivationInfo> {

    override fun invoke(data: UseBonusResponse): FallibleInstance<BonusActivationInfo> {
        // Null when the response has no progress state, so successful activation info can carry no
        // promo id.
        val promoId = data.progressState?.promoId
        // A result that maps to SET_FOR_WINBACK yields info with that status, while a result
        // mapping to any other status falls to the error branch.
        return when (val status = UseBonusStatus.fromJsonValue(data.result)) {
            UseBonusStatus.IN_PROGRESS, UseBonusStatus.SET_FOR_WINBACK ->
                BonusActivationInfo(status, promoId).asFallibleInstance()

            else -> FallibleInstance.Error(
                ErrorData.Message(
                    errorMessage = IStringVO.Resource(R.string.general_error)
                )
            )
        }
    }

}
