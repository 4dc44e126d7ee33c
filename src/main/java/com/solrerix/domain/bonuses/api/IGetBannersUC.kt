package com.solrerix.domain.bonuses.api

import com.solrerix.domain.bonuses.model.BonusBanner
import kotlinx.coroutines.flow.Flow

/**
 * Use case поставляющий информацию об интерфейсе списка 'Мои бонусы'
 */
interface IGetBannersUC {
    /**
     * Emits the banner list for the 'My bonuses' screen as it changes.
     */
    operator fun invoke(): Flow<List<BonusBanner>>
}
