/*
 * Empty interface with no members, visible only inside this package.
 */
package com.welmedor.markuprenderer.fon;

interface EpoxyModelViewConfigApp {}
