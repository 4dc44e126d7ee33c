package com.meldalor.data.vo

/**
 * Three-way direction of a change: up, down or none.
 */
enum class Change {
    UP,
    DOWN,
    NONE;
}
