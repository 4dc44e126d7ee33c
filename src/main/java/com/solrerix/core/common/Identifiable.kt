/*
 * Contract for types that expose a string identifier.
 */
package com.solrerix.core.common

open interface Identifiable {

    val id: String
}
