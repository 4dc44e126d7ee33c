/*
 * Dagger subcomponent that injects a LineTournamentsPagerFragment and exposes its view model,
 * formatters, filter factory and four schedulers as provision methods. Unlike the events pager
 * component, it declares no clock getter.
 */
package com.meldalor.di.component.fragment

import com.meldalor.data.controller.impl.LineFilterFactory
import com.meldalor.data.util.CurrencyFormatter
import com.meldalor.data.util.DateFormatFactory
import com.meldalor.di.PerFragment
import com.meldalor.di.module.LineFilterFactoryModule
import com.meldalor.di.module.LineMobileProviderModule
import com.meldalor.di.module.LineTournamentsPagerFragmentModule
import com.meldalor.di.module.LineTournamentsRepositoryModule
import com.meldalor.di.module.binder.LineTournamentsPagerFragmentBinder
import com.meldalor.ui.view.fragment.LineTournamentsPagerFragment
import com.meldalor.ui.viewmodel.contract.ILineTournamentsPagerViewModel
import dagger.Subcomponent
import dagger.android.AndroidInjector
import io.reactivex.Scheduler
import javax.inject.Named

@PerFragment
@Subcomponent(
        modules = [
            LineMobileProviderModule::class,
            LineFilterFactoryModule::class,
            LineTournamentsRepositoryModule::class,
            LineTournamentsPagerFragmentModule::class,
            LineTournamentsPagerFragmentBinder::class
        ]
)
interface LineTournamentsPagerFragmentComponent: AndroidInjector<LineTournamentsPagerFragment> {

    /**
     * Each getter resolves against the five listed modules or an ancestor; a type bound nowhere,
     * or bound twice, stops compilation.
     */
    fun viewModel(): ILineTournamentsPagerViewModel

    fun currencyFormatter(): CurrencyFormatter

    fun dateFormatFactory(): DateFormatFactory

    fun lineFilterFactory(): LineFilterFactory

    /**
     * Scheduler is requested four times, so each getter needs its Named qualifier; without it, all
     * four would ask for the same unqualified Scheduler key.
     */
    @Named("UI_THREAD")
    fun uiScheduler(): Scheduler

    @Named("IO_THREAD")
    fun ioScheduler(): Scheduler

    @Named("COMPUTATION_THREAD")
    fun computationScheduler(): Scheduler

    @Named("NEW_THREAD")
    fun newScheduler(): Scheduler

    /**
     * Dagger implements this Builder; create binds the fragment instance, then builds the graph.
     */
    @Subcomponent.Builder
    abstract class Builder: AndroidInjector.Builder<LineTournamentsPagerFragment>()

}
