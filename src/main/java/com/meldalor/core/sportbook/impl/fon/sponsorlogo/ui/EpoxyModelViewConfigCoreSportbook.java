/*
 * Declares an empty package-private interface with no members, so it adds no behaviour.
 */
package com.meldalor.core.sportbook.impl.fon.sponsorlogo.ui;

interface EpoxyModelViewConfigCoreSportbook {
}
