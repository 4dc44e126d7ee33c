/*
 * Package-private interface with no members, so implementing it requires no methods.
 */
package com.meldalor.visualsettings.impl.fon;

interface EpoxyModelViewConfig {
}
