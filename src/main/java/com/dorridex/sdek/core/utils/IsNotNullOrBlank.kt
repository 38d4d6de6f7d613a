package com.dorridex.sdek.core.utils

/**
 * True when the text is non-null and has a non-blank character; the opposite of isNullOrBlank,
 * read more plainly in conditions.
 */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
