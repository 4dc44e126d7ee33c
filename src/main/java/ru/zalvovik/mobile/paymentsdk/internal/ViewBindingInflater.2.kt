package ru.zalvovik.mobile.paymentsdk.internal

import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Inflates without attaching, leaving the parent to add the item view itself.
 */
internal val ViewBindingInflater: ((layoutInflater: LayoutInflater, root: ViewGroup) ->
    AddPocketItemBinding) = { layoutInflater: LayoutInflater, root: ViewGroup ->
  AddPocketItemBinding.inflate(layoutInflater, root, false)
}
