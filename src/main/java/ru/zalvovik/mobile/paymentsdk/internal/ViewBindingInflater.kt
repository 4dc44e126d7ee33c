/*
 * Small helpers that get a LayoutInflater from a parent view and inflate the add-pocket item
 * binding.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Takes the inflater from the parent's context, so inflated views use that context's theme.
 */
internal object ViewBindingInflater : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater  = LayoutInflater.from(parent.context)
}

/**
 * Passes false for attachToParent, so the view is created against root but the caller has to
 * attach it.
 */
internal val AddPocketItemBindingInflater: ((layoutInflater: LayoutInflater, root: ViewGroup) ->
    AddPocketItemBinding) = { layoutInflater: LayoutInflater, root: ViewGroup ->
  AddPocketItemBinding.inflate(layoutInflater, root, false)
}
