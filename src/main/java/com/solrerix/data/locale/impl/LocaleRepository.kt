/*
 * Exposes ILocaleManager's locale through coroutine APIs.
 */
package com.solrerix.data.locale.impl

import com.solrerix.data.locale.api.ILocaleRepository
import com.meldalor.core.api.ui.locale.ILocaleManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.rx2.asFlow
import java.util.Locale
import javax.inject.Inject

class LocaleRepository @Inject constructor(
    private val localeManager: ILocaleManager,
) : ILocaleRepository {
    /**
     * The getter converts the Rx locale stream anew on each access.
     */
    override val locale: Flow<Locale>
        get() = localeManager.rxLocale.asFlow()

    /**
     * Returns the manager's current locale without suspending.
     */
    override suspend fun getLocale(): Locale = localeManager.locale
}
