/*
 * Declares an empty, package-private interface with no methods or constants.
 */
package com.meldalor.bonuses.impl.ui;

interface EpoxyModelViewConfigApp {}
