package ru.zalvovik.mobile.paymentsdk.internal

import androidx.annotation.StringRes

/**
 * The string that a raw text holds.
 */
internal fun TextSource.RawText.asText(): String = rawString

/**
 * The string resource that a resource text names.
 */
@StringRes
internal fun TextSource.ResText.asResId(): Int = resId

/**
 * This string as a text source.
 */
internal fun String.asText(): TextSource = TextSource.RawText(this)

/**
 * This string resource as a text source.
 */
internal fun @receiver:StringRes Int.asText(): TextSource = TextSource.ResText(this)
