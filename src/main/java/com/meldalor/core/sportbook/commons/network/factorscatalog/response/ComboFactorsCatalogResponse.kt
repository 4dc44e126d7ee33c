/*
 * Carries a versioned, language-tagged list of combo factors on top of the shared base response.
 */
package com.meldalor.core.sportbook.commons.network.factorscatalog.response

import com.meldalor.core.session.api.network.response.BaseResponse
import com.meldalor.core.sportbook.commons.network.factorscatalog.dto.combofactors.ComboFactorDTO

class ComboFactorsCatalogResponse(
    val version: Long,
    val request: String,
    val lang: String,
    val comboFactors: List<ComboFactorDTO>
) : BaseResponse() {

    /**
     * True only when the inherited result equals the exact string sameVersion.
     */
    fun isSameVersion(): Boolean = result == "sameVersion"
}
