/*
 * Returns a LayoutInflater built from the parent's context, as a one-argument function for view
 * factories.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal object InflaterFromParent2 : Function1<ViewGroup, LayoutInflater> {
    override operator fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
