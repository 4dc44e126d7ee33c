/*
 * Lists the dependencies that screens obtain through one provider. Field names and types do not
 * match, so go by the types.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.Context
import com.arkivanov.mvikotlin.core.store.StoreFactory

internal interface ScreenDependencies {
    val storeFactory: StoreFactory
    val context: Context
    val timerSource: DispatcherProvider
    val paymentDataSource: PhoneMaskFormatter
    val cardSource: PhoneValidator
    val settingsStore: IsoDateFormatter
    val analyticsSource: ErrorMapper
}
