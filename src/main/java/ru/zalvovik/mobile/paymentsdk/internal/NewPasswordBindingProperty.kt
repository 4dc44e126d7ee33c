/*
 * Property reference for NewPasswordFragment.binding whose get returns the binding of the fragment
 * given as receiver.
 */
package ru.zalvovik.mobile.paymentsdk.internal

import kotlin.jvm.internal.PropertyReference0Impl

internal class NewPasswordBindingProperty(receiver: NewPasswordFragment) :
    PropertyReference0Impl(receiver, NewPasswordFragment::class.java, "binding",
        "getBinding()Lru/zalvovik/mobile/paymentsdk/databinding/CpFragmentNewPasswordBinding;", 0)
 {

    override fun get(): Any {
        return (receiver as NewPasswordFragment).binding
    }
}
