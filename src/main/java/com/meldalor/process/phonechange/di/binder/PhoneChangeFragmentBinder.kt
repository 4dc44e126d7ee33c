/*
 * Registers the subcomponent builders for the create-process and send-SMS-code fragments in
 * Dagger's multibound injector-factory map, keyed by fragment class, so dagger.android can inject
 * each fragment from its own subcomponent.
 */
package com.meldalor.process.phonechange.di.binder

import com.meldalor.process.phonechange.di.component.child.PhoneChangeCreateProcessComponent
import com.meldalor.process.phonechange.di.component.child.PhoneChangeSendSmsCodeComponent
import com.meldalor.process.phonechange.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.process.phonechange.ui.view.PhoneChangeSendSmsCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class PhoneChangeFragmentBinder {

    @Binds
    @IntoMap
    @ClassKey(PhoneChangeCreateProcessFragment::class)
    internal abstract
    fun bindPhoneChangeCreateProcessFragmentFactory(builder: PhoneChangeCreateProcessComponent.Builder)
            : AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PhoneChangeSendSmsCodeFragment::class)
    internal abstract
    fun bindPhoneChangeSendCpsSmsCodeFragmentFactory(builder: PhoneChangeSendSmsCodeComponent.Builder)
            : AndroidInjector.Factory<*>
}
