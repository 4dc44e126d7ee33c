/*
 * Dagger module that contributes nothing itself and only includes FooterFragmentModule.
 */
package com.solrerix.ui.footer.impl.di;

@dagger.Module(
    includes = FooterFragmentModule.class
)
public final class HiltWrapper_FooterFragmentModule {
}
