/*
 * Two equal ways, a lambda value and a singleton function object, build a LayoutInflater from the
 * context of a parent ViewGroup.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal val inflaterFromParent: (ViewGroup) -> LayoutInflater = { parent -> LayoutInflater.from(parent.context) }

internal object InflaterFromParent : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup) = LayoutInflater.from(parent.context)
}
