/*
 * A subcomponent that injects SimpleIdentCompleteFragment from SimpleIdentCompleteModule under the
 * PerGrandChildFragment scope. Its Builder is the factory that the fragment binder maps to this
 * fragment class.
 */
package com.meldalor.process.ident.identprocess.simple.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.simple.di.module.child.SimpleIdentCompleteModule
import com.meldalor.process.ident.identprocess.simple.ui.view.SimpleIdentCompleteFragment
import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(modules = [SimpleIdentCompleteModule::class])
interface SimpleIdentCompleteComponent : AndroidInjector<SimpleIdentCompleteFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<SimpleIdentCompleteFragment>()
}
