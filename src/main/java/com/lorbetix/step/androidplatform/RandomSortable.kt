/*
 * Wraps any value together with an identifier string.
 */
package com.lorbetix.step.androidplatform

import java.util.UUID

/**
 * Each instance gets a fresh random UUID by default, so two wrappers of equal data are unequal
 * unless they share the uuid.
 */
data class RandomSortable(val data: Any, val uuid: String = UUID.randomUUID().toString())
