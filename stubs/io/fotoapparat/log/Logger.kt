// Stand-in for io.fotoapparat (not on Maven Central): loggers of camera events; no camera is driven
// here, so none is logged.
package io.fotoapparat.log

interface Logger

fun logcat(): Logger = object : Logger {}

fun none(): Logger = object : Logger {}

fun loggers(vararg loggers: Logger): Logger = object : Logger {}
