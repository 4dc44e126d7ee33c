/*
 * A subcomponent that injects SimpleIdentCreateProcessFragment using
 * SimpleIdentCreateProcessModule, with PerGrandChildFragment scoping. The fragment binder stores
 * its Builder as the factory for that fragment class.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentCreateProcessModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCreateProcessFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentCreateProcessModule::class])
interface SimpleIdentCreateProcessComponent : AndroidInjector<SimpleIdentCreateProcessFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentCreateProcessFragment>()
}
