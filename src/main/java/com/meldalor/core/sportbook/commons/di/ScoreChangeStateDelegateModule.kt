/*
 * Dagger module that binds ScoreChangeStateDelegate to IScoreChangeStateDelegate.
 */
package com.meldalor.core.sportbook.commons.di

import com.meldalor.core.sportbook.commons.ui.delegate.IScoreChangeStateDelegate
import com.meldalor.core.sportbook.commons.ui.delegate.ScoreChangeStateDelegate
import dagger.Binds
import dagger.Module

@Module
abstract class ScoreChangeStateDelegateModule {
    /**
     * Unscoped, so each injection gets its own delegate and its state unless
     * ScoreChangeStateDelegate is scoped itself.
     */
    @Binds
    abstract fun bind(scoreChangeStateDelegate: ScoreChangeStateDelegate): IScoreChangeStateDelegate
}
