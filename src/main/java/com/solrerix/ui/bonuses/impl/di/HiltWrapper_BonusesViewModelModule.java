package com.solrerix.ui.bonuses.impl.di;

/**
 * Hilt wrapper Dagger module for {@link BonusesViewModelModule}.
 */
@dagger.Module(includes = BonusesViewModelModule.class)
public final class HiltWrapper_BonusesViewModelModule {
}
