/*
 * Declares an empty package-private interface with no members.
 */
package com.meldalor.core.sportbook.impl.fon;

interface SportbookImplFonEpoxyModelViewConfig {
}
