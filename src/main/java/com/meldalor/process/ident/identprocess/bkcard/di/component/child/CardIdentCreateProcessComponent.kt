/*
 * Subcomponent scoped @PerGrandChildFragment that injects CardIdentCreateProcessFragment using
 * CardIdentCreateProcessModule, with its builder registered in CardIdentFragmentBinder under that
 * fragment's class.
 */
package com.meldalor.process.ident.identprocess.bkcard.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.bkcard.di.module.child.CardIdentCreateProcessModule
import com.meldalor.process.ident.identprocess.bkcard.ui.view.CardIdentCreateProcessFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [
    CardIdentCreateProcessModule::class
])
interface CardIdentCreateProcessComponent : AndroidInjector<CardIdentCreateProcessFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<CardIdentCreateProcessFragment>()
}
