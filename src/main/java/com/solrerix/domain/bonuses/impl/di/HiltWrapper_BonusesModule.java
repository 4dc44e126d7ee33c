/*
 * Empty Dagger module whose only content is its inclusion of BonusesModule.
 */
package com.solrerix.domain.bonuses.impl.di;

@dagger.Module(
    includes = {
        BonusesModule.class
    }
)
public final class HiltWrapper_BonusesModule {
}
