/*
 * Includes QuickGamesModule and declares no bindings of its own, so installing this module brings
 * in exactly QuickGamesModule's bindings.
 */
package com.meldalor.feature.quickgames.impl.di;

@dagger.Module(
    includes = QuickGamesModule.class
)
public final class HiltWrapper_QuickGamesModule {
}
