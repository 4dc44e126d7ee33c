/*
 * Dagger subcomponent that injects a LineEventsPagerFragment from the five listed modules and also
 * exposes chosen bindings through provision methods, so code holding the built component can pull
 * them directly. The generated Builder binds the fragment instance, then build creates a graph
 * scoped by PerFragment.
 */
package com.meldalor.di.component.fragment

import com.meldalor.data.controller.contract.IClock
import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.di.PerFragment
import com.meldalor.di.module.LineEventsPagerFragmentModule
import com.meldalor.di.module.LineEventsRepositoryModule
import com.meldalor.di.module.LineFilterFactoryModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.binder.LineEventsPagerFragmentBinder
import com.meldalor.ui.view.fragment.LineEventsPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineEventsPagerViewModel
import dagger.Subcomponent
import dagger.android.AndroidInjector
import io.reactivex.Scheduler
import javax.inject.Named

@Subcomponent(modules = [
    LineMobileProviderModule::class,
    LineFilterFactoryModule::class,
    LineEventsRepositoryModule::class,
    LineEventsPagerFragmentModule::class,
    LineEventsPagerFragmentBinder::class
])
@PerFragment
interface LineEventsPagerFragmentComponent: AndroidInjector<LineEventsPagerFragment> {

    /**
     * Each provision method compiles only if its type is bound by these modules or by an ancestor
     * component; a missing or duplicate binding fails the build.
     */
    fun viewModel(): ILineEventsPagerViewModel

    fun clock(): IClock

    fun currencyFormatter(): CurrencyFormatter

    fun dateFormatFactory(): DateFormatFactory

    fun lineFilterFactory(): LineFilterFactory

    /**
     * The four Scheduler getters differ only by their Named string, which must match the
     * provider's qualifier exactly.
     */
    @Named("UI_THREAD")
    fun uiScheduler(): Scheduler

    @Named("IO_THREAD")
    fun ioScheduler(): Scheduler

    @Named("COMPUTATION_THREAD")
    fun computationScheduler(): Scheduler

    @Named("NEW_THREAD")
    fun newScheduler(): Scheduler

    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<LineEventsPagerFragment>()

}
