/*
 * Builds a LayoutInflater from the parent ViewGroup's context, so inflated views take that
 * context's theme. It is shared through a single instance.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

internal class ParentLayoutInflater2 : Function1<ViewGroup, LayoutInflater> {

    override fun invoke(parent: ViewGroup): LayoutInflater {
        return LayoutInflater.from(parent.context)
    }

    companion object {
        val instance = ParentLayoutInflater2()
    }
}
