/*
 * Single empty case of Optional; it fits any element type because it extends Optional<Nothing>.
 */
package com.solrerix.core.common.data

object None : Optional<Nothing>()
