/*
 * Declares an empty package-private interface with no members.
 */
package com.meldalor.loyalty.impl.fon;

interface EpoxyModelViewConfigApp {
}
