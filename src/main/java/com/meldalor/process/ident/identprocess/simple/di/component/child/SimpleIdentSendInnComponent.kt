/*
 * A subcomponent that injects SimpleIdentSendInnFragment from SimpleIdentSendInnModule, scoped
 * PerGrandChildFragment. The fragment binder keys its Builder by this fragment class as the
 * injector factory.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentSendInnModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentSendInnFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentSendInnModule::class])
interface SimpleIdentSendInnComponent : AndroidInjector<SimpleIdentSendInnFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentSendInnFragment>()
}
