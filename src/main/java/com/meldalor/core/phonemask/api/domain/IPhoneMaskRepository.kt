/*
 * Declares the domain contract for loading supported phone formats, wrapped in FallibleInstance
 * inside a Single.
 */
package com.meldalor.core.phonemask.api.domain

import com.meldalor.core.api.data.FallibleInstance
import com.meldalor.core.phonemask.api.domain.data.PhoneFormat

import io.reactivex.Single

interface IPhoneMaskRepository {
    fun getAvailablePhoneFormats(): Single<FallibleInstance<List<PhoneFormat>>>
}
