/*
 * Supplies a LayoutInflater for the context of the given parent ViewGroup, returned as Any.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterLambda : (ViewGroup) -> Any {
    override fun invoke(parent: ViewGroup) =
        LayoutInflater.from(parent.context)
}
