package com.meldalor.core.sportbook.api.sponsorlogo.provider

import com.meldalor.core.sportbook.api.sponsorlogo.data.SponsorLogo

/**
 * Exposes two logos at once, so the next one can be prepared while the current one is still
 * displayed.
 */
interface ISponsorLogoProvider {
    /**
     * Logo object to display at the moment.
     */
    val currentLogo: SponsorLogo

    /**
     * Logo object to prepare for display.
     */
    val nextLogo: SponsorLogo
}
