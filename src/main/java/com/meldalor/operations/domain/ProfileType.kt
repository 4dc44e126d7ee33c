/*
 * Enumerates the two profile types, BETS and OPERATIONS.
 */
package com.meldalor.operations.domain

enum class ProfileType {
    BETS, OPERATIONS
}
