/*
 * Declares an empty, package-private interface that has no members to implement.
 */
package com.meldalor.core.uikit.widgets;

interface EpoxyModelViewConfigCommons {
}
