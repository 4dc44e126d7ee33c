package com.solrerix.data.bonuses.impl.di;

/**
 * A wrapper module that includes {@link BonusesModule}.
 */
@dagger.Module(
    includes = BonusesModule.class
)
@SuppressWarnings({"unchecked", "rawtypes", "cast"})
public final class HiltWrapper_BonusesModule {
}
