/*
 * A subcomponent that injects SimpleIdentConfirmInnFragment with bindings from
 * SimpleIdentConfirmInnModule, scoped PerGrandChildFragment. The fragment binder registers its
 * Builder as this fragment's injector factory.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentConfirmInnModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentConfirmInnFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentConfirmInnModule::class])
interface SimpleIdentConfirmInnComponent : AndroidInjector<SimpleIdentConfirmInnFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentConfirmInnFragment>()
}
