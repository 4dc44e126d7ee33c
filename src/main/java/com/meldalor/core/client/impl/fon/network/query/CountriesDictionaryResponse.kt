/*
 * One dictionary response: nullable items, a version string and a flag telling whether more data
 * remains.
 */
package com.meldalor.core.client.impl.fon.network.query

import com.meldalor.core.client.impl.fon.network.dto.CountryDictionaryEntryDTO
import com.meldalor.core.session.api.network.response.BaseResponse

internal class CountriesDictionaryResponse(
    val items: List<CountryDictionaryEntryDTO>?,
    val version: String,
    val hasMoreData: Boolean,
) : BaseResponse()
