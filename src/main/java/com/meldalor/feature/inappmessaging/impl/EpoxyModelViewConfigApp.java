/*
 * An empty package-private interface that declares no members at all.
 */
package com.meldalor.feature.inappmessaging.impl;

interface EpoxyModelViewConfigApp {
}
