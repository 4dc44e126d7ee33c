/*
 * Response of the allowed-countries query; the JSON "list" array maps to countries, null when
 * absent.
 */
package com.meldalor.core.phonemask.impl.fon.network.query

import com.meldalor.core.phonemask.impl.fon.network.dto.CountryDTO
import com.meldalor.core.session.api.network.response.BaseResponse
import com.google.gson.annotations.SerializedName

class AllowedCountriesResponse(
    @SerializedName("list") val countries: List<CountryDTO>?
) : BaseResponse() {
    /**
     * Succeeds only when result equals "allowedCountries".
     */
    override fun isSuccess(): Boolean =
        result == "allowedCountries"
}
