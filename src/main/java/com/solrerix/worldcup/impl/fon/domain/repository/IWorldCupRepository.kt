/*
 * Declares the source of World Cup data, delivered once as a Single wrapping a FallibleInstance.
 */
package com.solrerix.worldcup.impl.fon.domain.repository

import com.solrerix.worldcup.impl.fon.domain.model.WorldCupData
import com.meldalor.core.api.data.FallibleInstance

import io.reactivex.Single

interface IWorldCupRepository {
    fun getWorldCupData(): Single<FallibleInstance<WorldCupData>>
}
