/*
 * Empty marker class with no data, so two instances are equal only if they are the same object.
 */
package com.meldalor.data.vo

class CodeConfirmationRejectedVO
