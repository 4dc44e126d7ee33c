package com.meldalor.core.commons.ui.viewmodel.factory

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

/**
 * Builds one view model with [creator]; the ViewModelStore calls it only when it holds no instance yet.
 */
class SimpleViewModelFactory<T : ViewModel>(private val creator: () -> T) : ViewModelProvider.Factory {

    constructor(provider: Provider<T>) : this(provider.creator)

    @Suppress("UNCHECKED_CAST")
    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = creator() as VM

    class Provider<T : ViewModel>(val modelClass: Class<T>, val creator: () -> T)

    companion object {
        fun <T : ViewModel> create(creator: () -> T) = SimpleViewModelFactory(creator)

        fun <T : ViewModel> create(modelClass: Class<T>, creator: () -> T) = SimpleViewModelFactory(Provider(modelClass, creator))

        fun <T : ViewModel> of(creator: () -> T) = SimpleViewModelFactory(creator)

        fun <T : ViewModel> get(activity: FragmentActivity, provider: Provider<T>): T =
            ViewModelProviders.of(activity, SimpleViewModelFactory(provider)).get(provider.modelClass)
    }
}
