/*
 * Declares a suspending refresh of bonuses for a language, reporting only success or failure.
 */
package com.solrerix.domain.bonuses.api

import com.solrerix.core.common.data.FResult

interface IUpdateBonusesUC {
    suspend operator fun invoke(lang: String): FResult<Unit>
}
