/*
 * An empty, package-private interface that declares no methods or constants.
 */
package com.meldalor.line.impl.fon;

interface EpoxyModelViewConfigApp {}
