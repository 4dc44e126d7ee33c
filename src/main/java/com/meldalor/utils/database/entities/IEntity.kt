/*
 * Marker interface bounding the IDatabaseHelper item type.
 */
package com.meldalor.utils.database.entities

interface IEntity
