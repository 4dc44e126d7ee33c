/*
 * Declares one call that fetches, per language, a bet-type dictionary keyed by string.
 */
package com.meldalor.operations.api.domain.usecase

import com.meldalor.operations.api.network.data.OperationBetType
import io.reactivex.Single

interface IBetTypeUC {
    fun getBetTypeDictionary(lang: String): Single<Map<String, OperationBetType>>
}
