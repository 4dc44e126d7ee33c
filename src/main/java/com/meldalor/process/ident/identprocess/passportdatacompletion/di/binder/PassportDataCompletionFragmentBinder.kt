/*
 * Registers the subcomponent builders for the three passport data completion screens in Dagger's
 * multibound map of AndroidInjector factories, so dagger-android can inject each fragment through
 * its own subcomponent. Each entry is keyed by the fragment class and its value is that fragment's
 * builder. The binding works because every builder extends AndroidInjector.Builder, which is an
 * AndroidInjector.Factory.
 */
package com.meldalor.process.ident.identprocess.passportdatacompletion.di.binder

import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionCompleteComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionProcessingComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.di.component.child.PassportDataCompletionSendPassportDataComponent
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionCompleteFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionProcessingFragment
import com.meldalor.process.ident.identprocess.passportdatacompletion.ui.view.PassportDataCompletionSendPassportDataFragment

import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

@Module
abstract class PassportDataCompletionFragmentBinder {

    /**
     * A new screen needs an entry like these. Its component must also be listed in the
     * subcomponents of PassportDataCompletionModule, or Dagger finds no binding for the builder.
     */
    @Binds
    @IntoMap
    @ClassKey(PassportDataCompletionProcessingFragment::class)
    internal abstract fun bindPassportDataCompletionProcessingFragmentFactory(
        builder: PassportDataCompletionProcessingComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PassportDataCompletionSendPassportDataFragment::class)
    internal abstract fun bindPassportDataCompletionSendPassportDataFragmentFactory(
        builder: PassportDataCompletionSendPassportDataComponent.Builder
    ): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(PassportDataCompletionCompleteFragment::class)
    internal abstract fun bindPassportDataCompletionCompleteFragmentFactory(
        builder: PassportDataCompletionCompleteComponent.Builder
    ): AndroidInjector.Factory<*>
}
