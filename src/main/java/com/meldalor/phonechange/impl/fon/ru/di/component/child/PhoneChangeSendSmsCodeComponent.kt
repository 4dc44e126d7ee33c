/*
 * Defines the Dagger subcomponent that injects PhoneChangeSendSmsCodeFragment, pairing the shared
 * child-fragment scope module with PhoneChangeSendSmsCodeModule.
 */
package com.meldalor.phonechange.impl.fon.ru.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.phonechange.impl.fon.ru.di.module.child.PhoneChangeSendSmsCodeModule
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeSendSmsCodeFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [ChildFragmentScopeModule::class, PhoneChangeSendSmsCodeModule::class]
)
@PerChildFragment
interface PhoneChangeSendSmsCodeComponent: AndroidInjector<PhoneChangeSendSmsCodeFragment> {

    /**
     * AndroidInjector.Builder seeds the fragment instance into the graph before build, so the
     * modules can depend on that fragment.
     */
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeSendSmsCodeFragment>()
}
