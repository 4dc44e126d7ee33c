/*
 * Declares lookup of a country flag by region id, giving null when there is none.
 */
package com.meldalor.core.sportbook.api.logo

import com.meldalor.core.sportbook.api.logo.data.CountryFlag

interface IFlagsRepository {
    fun getFlagByRegionId(regionId: String): CountryFlag?
}
