/*
 * Dagger subcomponent, annotated PerGrandChildFragment, that injects
 * QiwiIdentCreateProcessFragment with bindings from QiwiIdentCreateProcessModule. Its generated
 * Builder is the factory that QiwiIdentFragmentBinder maps under this fragment's class key.
 */
package com.meldalor.process.ident.identprocess.qiwi.di.component.child

import com.meldalor.core.di.PerGrandChildFragment
import com.meldalor.process.ident.identprocess.qiwi.di.module.child.QiwiIdentCreateProcessModule
import com.meldalor.process.ident.identprocess.qiwi.ui.view.QiwiIdentCreateProcessFragment

import dagger.Subcomponent
import dagger.android.AndroidInjector

@PerGrandChildFragment
@Subcomponent(
    modules = [
        QiwiIdentCreateProcessModule::class
    ]
)
internal interface QiwiIdentCreateProcessComponent: AndroidInjector<QiwiIdentCreateProcessFragment> {

    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<QiwiIdentCreateProcessFragment>()
}
