/*
 * A subcomponent that injects SimpleIdentPendingIdentFragment from SimpleIdentPendingIdentModule,
 * scoped PerGrandChildFragment. Its Builder is what the fragment binder returns when this fragment
 * class requests injection.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentPendingIdentModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentPendingIdentFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentPendingIdentModule::class])
interface SimpleIdentPendingIdentComponent : AndroidInjector<SimpleIdentPendingIdentFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentPendingIdentFragment>()
}
