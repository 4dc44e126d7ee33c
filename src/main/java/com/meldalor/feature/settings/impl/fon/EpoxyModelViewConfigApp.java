/*
 * Declares an empty package-private interface that has no members.
 */
package com.meldalor.feature.settings.impl.fon;

interface EpoxyModelViewConfigApp {
}
