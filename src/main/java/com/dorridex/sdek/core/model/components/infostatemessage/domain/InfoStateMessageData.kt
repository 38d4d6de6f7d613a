package com.dorridex.sdek.core.model.components.infostatemessage.domain

/**
 * Text of an informational message block.
 */
data class InfoStateMessageData(val text: String) {
    companion object {
        /** No message: blank text, so the block is not shown. */
        val NULL = InfoStateMessageData(text = "")
    }
}
