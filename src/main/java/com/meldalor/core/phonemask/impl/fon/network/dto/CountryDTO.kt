/*
 * One allowed country as parsed from the network; phoneFormats may be null.
 */
package com.meldalor.core.phonemask.impl.fon.network.dto

class CountryDTO(
    val geoUnitId: String,
    val oraRegionId: String,
    val name: String,
    val iso: String,
    val phoneFormats: List<PhoneFormatDTO>?
)
