/*
 * Provides the bet type dictionary for a language by passing the language straight to the
 * operations repository and returning its Single unchanged, with no caching or mapping here.
 */
package com.meldalor.operations.commons.domain.usecase

import com.meldalor.operations.api.domain.repository.IOperationsRepository
import com.meldalor.operations.api.domain.usecase.IBetTypeUC
import com.meldalor.operations.api.network.data.OperationBetType

import io.reactivex.Single

import javax.inject.Inject

internal class BetTypeUC @Inject constructor(
        val repository: IOperationsRepository
) : IBetTypeUC {

    override fun getBetTypeDictionary(lang: String): Single<Map<String, OperationBetType>> {
        return repository.loadBetTypes(lang)
    }
}
