/*
 * Declares a child-fragment-scoped subcomponent for the send-SMS-code fragment. It is built from
 * its own module and reached through the binder's map entry for that fragment class.
 */
package com.meldalor.process.phonechange.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.phonechange.di.module.child.PhoneChangeSendSmsCodeModule
import com.meldalor.process.phonechange.ui.view.PhoneChangeSendSmsCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PhoneChangeSendSmsCodeModule::class])
interface PhoneChangeSendSmsCodeComponent : AndroidInjector<PhoneChangeSendSmsCodeFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeSendSmsCodeFragment>()
}
