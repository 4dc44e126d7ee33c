package com.solrerix.ui.bonuses.impl.di;

/**
 * Hilt wrapper Dagger module for {@link BonusesFragmentModule}.
 */
@dagger.Module(includes = BonusesFragmentModule.class)
public final class HiltWrapper_BonusesFragmentModule {
}
