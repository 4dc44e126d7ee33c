/*
 * Lets a ViewModelStoreOwner declare a property with by viewModelDelegate { ... }.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner

/**
 * noinline is needed because the lambda is stored in the delegate instead of being called here.
 */
internal inline fun <reified VIEW_MODEL : ViewModel> ViewModelStoreOwner.viewModelDelegate(noinline factory: () -> VIEW_MODEL): ViewModelDelegate<out VIEW_MODEL> =
    ViewModelDelegate(factory)
