/*
 * Declares an empty package-private interface that has no members.
 */
package com.meldalor.drawer.impl;

interface EpoxyModelViewConfigDrawer {
}
