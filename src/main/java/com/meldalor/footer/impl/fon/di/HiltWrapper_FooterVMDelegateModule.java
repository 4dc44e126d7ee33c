/*
 * Empty module whose only job is to add FooterVMDelegateModule to the Dagger graph.
 */
package com.meldalor.footer.impl.fon.di;

@dagger.Module(
    includes = FooterVMDelegateModule.class
)
public final class HiltWrapper_FooterVMDelegateModule {
}
