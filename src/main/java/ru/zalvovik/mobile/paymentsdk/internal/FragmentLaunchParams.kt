package ru.zalvovik.mobile.paymentsdk.internal

/**
 * Параметры запуска фрагмента: ключ лончера и входные данные.
 */
internal class FragmentLaunchParams<Input : Any>(
    val fragmentLauncherKey: String,
    val input: Input,
) : PaymentSdkMarker
