/*
 * Marks a stream source as either HLS or WEB.
 */
package com.meldalor.event.commons.network.data

enum class StreamType { HLS, WEB; }
