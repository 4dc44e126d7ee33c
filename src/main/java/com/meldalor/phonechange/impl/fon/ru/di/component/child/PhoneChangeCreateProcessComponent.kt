/*
 * Defines the Dagger subcomponent that injects PhoneChangeCreateProcessFragment, combining the
 * shared child-fragment scope module with the screen's own module, and one instance is built for
 * each injected fragment.
 */
package com.meldalor.phonechange.impl.fon.ru.di.component.child

import com.meldalor.core.commons.di.module.ChildFragmentScopeModule
import com.meldalor.core.commons.di.scopes.PerChildFragment
import com.meldalor.phonechange.impl.fon.ru.di.module.child.PhoneChangeCreateProcessModule
import com.meldalor.phonechange.impl.fon.ru.ui.view.PhoneChangeCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@Subcomponent(
    modules = [ChildFragmentScopeModule::class, PhoneChangeCreateProcessModule::class]
)
@PerChildFragment
interface PhoneChangeCreateProcessComponent: AndroidInjector<PhoneChangeCreateProcessFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeCreateProcessFragment>()
}
