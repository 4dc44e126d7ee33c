/*
 * A closed set of logo cases: optional text with a URL, an integer id, or no logo.
 */
package com.meldalor.core.sportbook.api.sponsorlogo.data

sealed class SponsorLogo {
    data class Logo(val text: String?, val url: String): SponsorLogo()
    data class FanThemeLogo(val resId: Int): SponsorLogo()
    object Empty: SponsorLogo()
}
