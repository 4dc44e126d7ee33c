/*
 * Declares an empty, package-private interface that has no members.
 */
package com.meldalor.core.support.impl.fon;

interface EpoxyModelViewConfigApp {
}
