/*
 * Empty package-private interface with no members, so implementers have nothing to provide.
 */
package com.meldalor.tickets.impl.fon;

interface EpoxyModelViewConfigApp {
}
