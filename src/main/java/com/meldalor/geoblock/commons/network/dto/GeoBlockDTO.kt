/*
 * Carries a geo-blocking result as an allowed flag plus a nullable countryIso2.
 */
package com.meldalor.geoblock.commons.network.dto

class GeoBlockDTO(val allowed: Boolean, val countryIso2: String?)
