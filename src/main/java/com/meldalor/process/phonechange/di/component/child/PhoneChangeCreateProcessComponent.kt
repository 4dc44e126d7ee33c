/*
 * Declares a child-fragment-scoped subcomponent that injects the create-process fragment from its
 * own module. Its Builder is the entry the binder maps under that fragment's class.
 */
package com.meldalor.process.phonechange.di.component.child

import com.meldalor.core.di.PerChildFragment
import com.meldalor.process.phonechange.di.module.child.PhoneChangeCreateProcessModule
import com.meldalor.process.phonechange.ui.view.PhoneChangeCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerChildFragment
@Subcomponent(modules = [PhoneChangeCreateProcessModule::class])
interface PhoneChangeCreateProcessComponent: AndroidInjector<PhoneChangeCreateProcessFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<PhoneChangeCreateProcessFragment>()
}
