// Stand-in for io.fotoapparat (not on Maven Central): the selector functions the app calls.
package io.fotoapparat.selector

import io.fotoapparat.characteristic.LensPosition
import io.fotoapparat.parameter.Resolution

typealias QualitySelector = (IntRange) -> Int?

fun manualJpegQuality(quality: Int): QualitySelector = { range -> quality.takeIf { it in range } }

fun highestResolution(): Iterable<Resolution>.() -> Resolution? = { maxByOrNull { it.area } }

fun back(): (Iterable<LensPosition>) -> LensPosition? = { positions -> positions.firstOrNull { it == LensPosition.Back } }
