package com.meldalor.core.impl.fon;

/**
 * Empty marker type for the Epoxy model view configuration of this module.
 */
interface EpoxyModelViewConfigCoreAndroid {
}
