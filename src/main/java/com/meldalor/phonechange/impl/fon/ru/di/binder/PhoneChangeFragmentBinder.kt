/*
 * Registers injector factories for the two phone-change child fragments. Each method binds a
 * subcomponent builder into a map keyed by fragment class. This lets dagger-android find the right
 * factory from a fragment's runtime class when that fragment is injected.
 */
package com.meldalor.phonechange.impl.fon.ru.di.binder

import com.meldalor.phonechange.impl.fon.ru.di.component.child.PhoneChangeCreateProcessComponent
import com.meldalor.phonechange.impl.fon.ru.di.component.child.PhoneChangeSendSmsCodeComponent
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeCreateProcessFragment
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeSendSmsCodeFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class PhoneChangeFragmentBinder {

    /**
     * The builder can serve as the Factory value because AndroidInjector.Builder implements
     * AndroidInjector.Factory.
     */
    @Binds
    @IntoMap
    @ClassKey(PhoneChangeCreateProcessFragment::class)
    internal abstract fun bindPhoneChangeCreateProcessFragmentFactory(builder: PhoneChangeCreateProcessComponent.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PhoneChangeSendSmsCodeFragment::class)
    internal abstract fun bindPhoneChangeSendCpsSmsCodeFragmentFactory(builder: PhoneChangeSendSmsCodeComponent.Builder): AndroidInjector.Factory<*>
}
