/*
 * Declares an empty package-private interface with no methods or constants.
 */
package com.meldalor.availabilityperiods.impl.ui;

interface EpoxyModelViewConfigApp {
}
