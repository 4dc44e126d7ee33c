/*
 * Dagger module that contributes nothing itself and only includes FooterViewModelModule.
 */
package com.solrerix.ui.footer.impl.di;

@dagger.Module(
    includes = FooterViewModelModule.class
)
public final class HiltWrapper_FooterViewModelModule {
}
