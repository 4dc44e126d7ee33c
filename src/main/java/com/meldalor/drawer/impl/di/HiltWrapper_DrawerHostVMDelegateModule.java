/*
 * Empty Dagger module whose only effect is to include DrawerHostVMDelegateModule.
 */
package com.meldalor.drawer.impl.di;

@dagger.Module(includes = DrawerHostVMDelegateModule.class)
public final class HiltWrapper_DrawerHostVMDelegateModule {
}
