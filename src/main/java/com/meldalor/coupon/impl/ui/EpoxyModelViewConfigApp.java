/*
 * Declares an empty, package-private interface with no methods or constants.
 */
package com.meldalor.coupon.impl.ui;

interface EpoxyModelViewConfigApp {}
