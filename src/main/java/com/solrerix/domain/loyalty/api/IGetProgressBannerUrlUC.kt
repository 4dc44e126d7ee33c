/*
 * Resolves a progress banner click URL for a promo id that may be null.
 */
package com.solrerix.domain.loyalty.api

import com.solrerix.core.common.data.Optional

interface IGetProgressBannerUrlUC {

    suspend operator fun invoke(promoID: String?): Optional<String>
}
