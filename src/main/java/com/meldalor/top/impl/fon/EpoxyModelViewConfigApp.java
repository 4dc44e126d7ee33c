/*
 * Declares an empty package-private interface that requires nothing of implementers.
 */
package com.meldalor.top.impl.fon;

interface EpoxyModelViewConfigApp {
}
