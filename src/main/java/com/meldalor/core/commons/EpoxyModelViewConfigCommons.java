/*
 * Empty package-private interface that carries only an unused-declaration warning suppression.
 */
package com.meldalor.core.commons;

@SuppressWarnings("UnusedDeclaration")
interface EpoxyModelViewConfigCommons {
}
