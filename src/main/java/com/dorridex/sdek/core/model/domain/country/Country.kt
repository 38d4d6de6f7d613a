package com.dorridex.sdek.core.model.domain.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Country with its phone numbering: [phoneCode] without '+', [phoneLength] counts all digits
 * including the code.
 */
@Parcelize
data class Country(
    val code: String,
    val name: String,
    val phoneCode: String,
    val phoneLength: Int
) : Parcelable {

    /**
     * Flag picture URL on [serverAddress]; callers append the wanted width in pixels.
     */
    fun getFlagUrl(serverAddress: String): String =
        "${serverAddress.trimEnd('/')}/api/v2/country/$code/flag?width="

    companion object {
        /** Default country of the app. */
        val RUSSIA = Country(code = "RU", name = "Россия", phoneCode = "7", phoneLength = 11)

        /** No country found. */
        val NULL = Country(code = "", name = "", phoneCode = "", phoneLength = 0)
    }
}
