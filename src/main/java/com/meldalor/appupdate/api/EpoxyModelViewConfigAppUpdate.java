/*
 * Empty package-private interface, declaring no methods and visible only within this package.
 */
package com.meldalor.appupdate.api;

interface EpoxyModelViewConfigAppUpdate {}
