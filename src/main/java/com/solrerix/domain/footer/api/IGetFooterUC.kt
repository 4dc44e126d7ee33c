/*
 * Contract for a suspend use case that yields an optional footer inside a result.
 */
package com.solrerix.domain.footer.api

import com.solrerix.core.common.data.FResult
import com.solrerix.core.common.data.Optional
import com.solrerix.domain.footer.model.Footer

interface IGetFooterUC {

    suspend operator fun invoke(): FResult<Optional<Footer>>
}
