package ru.zalvovik.mobile.paymentsdk.internal

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Кнопка состояния, отображаемая на экране статуса.
 *
 * @param text [Amount] — текст кнопки.
 * @param textColor [Int] — цвет текста кнопки.
 * @param action [SdkAction] — действие, выполняемое при нажатии.
 */
@Parcelize
internal data class StatusButtonState(
    val text: TextSource,
    val textColor: Int,
    val action: SdkAction
) :
    Parcelable
