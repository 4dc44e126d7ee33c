/*
 * Dagger module that supplies the bottom-sheet implementation wherever the bet state manager
 * interface is injected, with no scope.
 */
package com.meldalor.betting.commons.di

import com.meldalor.betting.commons.domain.usecase.BottomSheetBetStateManager
import com.meldalor.betting.commons.domain.usecase.IBetStateManager

import dagger.Binds
import dagger.Module

@Module
abstract class BottomSheetBetStateManagerModule {
    @Binds
    abstract fun provideBottomSheetBetStateManager(manager: BottomSheetBetStateManager): IBetStateManager
}
