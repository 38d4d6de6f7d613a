/*
 * Three status values, declared in order INACTIVE, SENT, ACTIVE.
 */
package com.dorridex.sdek.core.model.domain.cdekid

enum class CdekIdStatus {
    INACTIVE,
    SENT,
    ACTIVE
}
