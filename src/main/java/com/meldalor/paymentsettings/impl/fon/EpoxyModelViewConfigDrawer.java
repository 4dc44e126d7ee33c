/*
 * Declares an empty package-private interface with no members.
 */
package com.meldalor.paymentsettings.impl.fon;

interface EpoxyModelViewConfigDrawer {
}
