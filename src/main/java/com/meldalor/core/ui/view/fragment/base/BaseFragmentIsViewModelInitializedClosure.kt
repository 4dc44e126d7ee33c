/*
 * Gives a bound, mutable property reference to a BaseFragment's viewModel, reading and writing it
 * through casts. The name, owner and JVM signature describe the property to the Kotlin reflection
 * runtime.
 */
package com.meldalor.core.ui.view.fragment.base

import com.meldalor.core.ui.viewmodel.contract.IViewModel
import kotlin.jvm.internal.MutablePropertyReference0
import kotlin.jvm.internal.Reflection

// Bound reference to BaseFragment.viewModel, used to check whether the lateinit property is initialized
internal class BaseFragmentIsViewModelInitializedClosure(fragment: BaseFragment<*>) : MutablePropertyReference0(fragment) {
    override fun get() = (this.receiver as BaseFragment<*>).viewModel
    /**
     * The cast to BaseFragment<IViewModel> lets any IViewModel be assigned, and a value that is
     * not an IViewModel throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(value: Any?) {
        (this.receiver as BaseFragment<IViewModel>).viewModel = (value as IViewModel)
    }

    override val name get() = "viewModel"

    override fun getOwner() = Reflection.getOrCreateKotlinClass(BaseFragment::class.java)

    override fun getSignature() = "getViewModel()Lcom/meldalor/core/ui/viewmodel/contract/IViewModel;"
}
