package com.meldalor.restrictions.api.fon.domain.usecase

import com.meldalor.ident.api.domain.IVerificationProcessStatus
import com.meldalor.ident.api.domain.IVerificationStatus
import com.meldalor.restrictions.api.fon.domain.IRestrictionNavigationEvent
import com.meldalor.restrictions.api.fon.domain.InternalRestrictionUIEvent
import com.meldalor.restrictions.api.fon.domain.data.LimitationVO
import com.meldalor.restrictions.api.fon.domain.data.RestrictionWidgetInfo
import io.reactivex.Observable

/**
 * Юзкейс ограничений
 */
interface IRestrictionUC<VS : IVerificationStatus, VPS : IVerificationProcessStatus<VS>, RNE : IRestrictionNavigationEvent> {
    /** Поток ограничений для отображения */
    val rxRestrictions: Observable<List<LimitationVO<VS, VPS>>>
    /** Поток навигационных событий */
    val rxNavigationEvent: Observable<RNE>

    /** Пересылка внутреннего события пользовательского интерфейса
     * @param event событие пользовательского интерфейса от агента */
    fun acceptInternalEvent(event: InternalRestrictionUIEvent<VS, VPS>)

    /** Обработка принятия бонусного ограничения
     * @param restriction принятое ограничение */
    fun acceptBonusRestriction(restriction: RestrictionWidgetInfo?)

    /** Установить предикат для фильтрации списка ограничений */
    fun setRestrictionPredicate(predicate: (LimitationVO<VS, VPS>) -> Boolean)
}
