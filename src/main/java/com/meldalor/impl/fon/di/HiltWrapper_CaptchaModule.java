/*
 * Pulls CaptchaModule's bindings into any graph that installs this otherwise empty module.
 */
package com.meldalor.impl.fon.di;

import dagger.Module;

@Module(includes = {
    CaptchaModule.class
})
public final class HiltWrapper_CaptchaModule {
}
