/*
 * Builds a LayoutInflater from the parent view's context, so inflation uses that context's theme.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterFactory : (ViewGroup) -> LayoutInflater  {
    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }
}
