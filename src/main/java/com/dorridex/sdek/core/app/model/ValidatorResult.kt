package com.dorridex.sdek.core.app.model

/**
 * The errors a [Validator] found, one [Item] per field code.
 */
data class ValidatorResult(val errors: List<Item>) {

    /** The error of the field [code], or null when it is valid. */
    operator fun get(code: String): Item? = errors.find { it.code == code }

    /** One field's error. */
    data class Item(val code: String, val message: String)
}
