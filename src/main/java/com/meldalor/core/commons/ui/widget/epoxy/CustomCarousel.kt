package com.meldalor.core.commons.ui.widget.epoxy

/**
 * The carousel with its own view pool, as core.widget.epoxy holds it.
 */
typealias CustomCarousel = com.meldalor.core.widget.epoxy.CustomCarousel
