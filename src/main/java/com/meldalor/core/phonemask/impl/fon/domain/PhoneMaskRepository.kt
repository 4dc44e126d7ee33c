/*
 * Implements IPhoneMaskRepository by fetching allowed countries from IPhoneMaskDataSource. It
 * flattens each country's format DTOs into PhoneFormat domain objects that carry that country's
 * name and iso. The data source's FallibleInstance wrapper is carried through mapInstance.
 */
package com.meldalor.core.phonemask.impl.fon.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.commons.ext.asFallibleInstance
import com.meldalor.core.commons.ext.mapInstance
import com.meldalor.core.phonemask.api.domain.IPhoneMaskRepository
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat
import com.meldalor.core.phonemask.impl.fon.network.IPhoneMaskDataSource
import com.meldalor.core.phonemask.impl.fon.network.dto.PhoneFormatDTO

import io.reactivex.Single

import javax.inject.Inject

class PhoneMaskRepository @Inject constructor(
    private val dataSource: IPhoneMaskDataSource
) : IPhoneMaskRepository {

    override fun getAvailablePhoneFormats(): Single<FallibleInstance<List<PhoneFormat>>> {
        // A null countries list gives an empty result, and countries whose phoneFormats is null
        // are dropped by mapNotNull. For example, country A with two formats and country B with
        // one yield three PhoneFormat entries, two of them tagged with A's name and iso.
        return dataSource.getAllowedCountries().mapInstance { response ->
            response.countries.orEmpty() //-- one country contains a list of formats
                .associateBy { country -> country.phoneFormats }
                .mapNotNull { (phoneFormats, country) ->
                    phoneFormats?.map { phoneFormatDTO ->
                        phoneFormatDTO.toDomain(
                            country = country.name,
                            iso = country.iso
                        )
                    }
                }.flatten()
                .asFallibleInstance()
        }
    }

    private fun PhoneFormatDTO.toDomain(
        country: String,
        iso: String
    ): PhoneFormat {
        return PhoneFormat(
            code = code,
            phoneMinLength = phoneMinLength,
            phoneMaxLength = phoneMaxLength,
            country = country,
            iso = iso
        )
    }

}
