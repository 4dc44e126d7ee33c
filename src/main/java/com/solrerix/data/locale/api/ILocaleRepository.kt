/*
 * Locale access both as a one-off read and as a stream.
 */
package com.solrerix.data.locale.api

import kotlinx.coroutines.flow.Flow
import java.util.Locale

interface ILocaleRepository {
    suspend fun getLocale(): Locale
    val locale: Flow<Locale>
}
