/*
 * Singleton event with no data, so every use refers to the same object.
 */
package com.meldalor.process.web.ui.event

object ProcessCloseEvent
