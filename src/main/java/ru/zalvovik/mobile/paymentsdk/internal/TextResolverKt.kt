/*
 * Turns a TextSource into a String. Raw text is returned as it is, and resource text is looked up
 * through Resources.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.content.res.Resources

internal fun TextSource.resolveText(resources: Resources): String = when (this) {
    is TextSource.RawText -> asText()
    is TextSource.ResText -> resources.getString(asResId())
}
