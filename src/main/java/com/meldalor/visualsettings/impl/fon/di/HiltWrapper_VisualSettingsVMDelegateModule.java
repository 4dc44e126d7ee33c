/*
 * Dagger module with no bindings of its own; it only includes VisualSettingsVMDelegateModule.
 */
package com.meldalor.visualsettings.impl.fon.di;

@dagger.Module(
    includes = VisualSettingsVMDelegateModule.class
)
public final class HiltWrapper_VisualSettingsVMDelegateModule {
}
