package com.meldalor.core.api.domain

/**
 * A two-value enum of group labels with no behaviour of its own.
 */
enum class IndependentGroup {
    GROUP_1, GROUP_2;
}
