/*
 * An empty Dagger module whose only job is to include BottomSheetBetStateManagerModule.
 */
package com.meldalor.betting.commons.di;

import dagger.Module;

@Module(
    includes = BottomSheetBetStateManagerModule.class
)
public final class HiltWrapper_BottomSheetBetStateManagerModule {
}
