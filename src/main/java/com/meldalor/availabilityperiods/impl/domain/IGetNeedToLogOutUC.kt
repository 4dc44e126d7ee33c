/*
 * Contract that decides, from a moment and the availability periods, whether the user should be
 * logged out.
 */
package com.meldalor.availabilityperiods.impl.domain

import com.meldalor.core.client.api.domain.data.AvailablePeriods

import java.util.Calendar

/**
 * Получить признак необходимости разлогинить пользователя
 */
interface IGetNeedToLogOutUC {

    operator fun invoke(now: Calendar, availablePeriods: AvailablePeriods): Boolean
}
