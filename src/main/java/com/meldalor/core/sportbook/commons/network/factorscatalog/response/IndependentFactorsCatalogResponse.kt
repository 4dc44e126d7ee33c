/*
 * Carries the independent factor rules and the full factor list, with two version numbers, a
 * language and an md5 string, on top of the base response.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.factorscatalog.dto.independentfactors.FactorDTO
import com.meldalor.core.sportbook.commons.network.factorscatalog.dto.independentfactors.IndependentFactorDTO

class IndependentFactorsCatalogResponse(
    val request: String,
    val lang: String,
    val version: Long,
    val factorsVersion: Long,
    val independentFactors: List<IndependentFactorDTO>,
    val allFactors: List<FactorDTO>,
    val md5: String
    ) : BaseResponse() {
    /**
     * Compares the inherited result with sameVersion case-sensitively, so any other value gives
     * false.
     */
    fun isSameVersion(): Boolean = result == "sameVersion"
}
