package com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain

import android.util.Patterns
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.core.app.model.Validator
import com.dorridex.sdek.core.app.model.ValidatorResult
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxProfileData
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The ID profile's rules, field by field (the codes the form uses): names of letters, spaces and
 * hyphens; dates of 8 digits (ddMMyyyy) that exist, a birthday at least 14 years back and an
 * issue date not in the future; the passport's digits; an e-mail's form; an INN of 12 digits.
 * [string] gives the messages; [now] the current time.
 */
class IdxProfileValidator(
    private val string: (Int) -> String,
    private val now: () -> Long = System::currentTimeMillis,
) {

    /** The errors of the fields [codes] of [profile]. */
    fun validate(profile: IdxProfileData, codes: List<String>): ValidatorResult {
        val validator = Validator()
        codes.forEach { code -> error(code, profile)?.let { validator.addError(code = code, message = it) } }
        return validator.result
    }

    /** The error of the field [code], or null when it is valid. */
    private fun error(code: String, profile: IdxProfileData): String? {
        val value = valueOf(profile, code).trim()
        if (value.isEmpty()) return if (code in OPTIONAL) null else string(R.string.idx_profile_empty)
        return when (code) {
            SURNAME, NAME, PATRONYMIC -> if (LETTERS.matches(value)) null else string(R.string.idx_error_letters)
            BIRTHDAY -> dateError(value, maxYearsBack = MIN_AGE)
            PASSPORT_ISSUE_DATE -> dateError(value, maxYearsBack = 0)
            EMAIL -> if (Patterns.EMAIL_ADDRESS.matcher(value).matches()) null else string(R.string.idx_profile_error_email)
            INN -> digitsError(value, 12)
            PASSPORT_SERIES -> digitsError(value, 4)
            PASSPORT_NUMBER -> digitsError(value, 6)
            PASSPORT_UNIT_CODE -> digitsError(value, 6)
            else -> null
        }
    }

    private fun digitsError(value: String, count: Int): String? =
        if (value.length == count && value.all(Char::isDigit)) null else string(R.string.idx_error_digits).format(count)

    /** A date that exists and lies at least [maxYearsBack] years before today. */
    private fun dateError(value: String, maxYearsBack: Int): String? {
        val format = SimpleDateFormat(DATE_FORMAT, Locale.US).apply { isLenient = false }
        val date = if (value.length == 8 && value.all(Char::isDigit)) runCatching { format.parse(value) }.getOrNull() else null
        date ?: return string(R.string.idx_error_date)
        val latest = Calendar.getInstance().apply { timeInMillis = now(); add(Calendar.YEAR, -maxYearsBack) }
        return when {
            date.time <= latest.timeInMillis -> null
            maxYearsBack > 0 -> string(R.string.idx_error_age)
            else -> string(R.string.idx_error_date)
        }
    }

    companion object {
        const val SURNAME = "surname"
        const val NAME = "name"
        const val PATRONYMIC = "patronymic"
        const val BIRTHDAY = "birthday"
        const val EMAIL = "email"
        const val INN = "inn"
        const val PASSPORT_SERIES = "passportSeries"
        const val PASSPORT_NUMBER = "passportNumber"
        const val PASSPORT_ISSUE_DATE = "passportIssueDate"
        const val PASSPORT_UNIT_CODE = "passportUnitCode"
        const val PASSPORT_UNIT_NAME = "passportUnitNAME"

        /** The request form's fields, top to bottom. */
        val REQUEST_FIELDS = listOf(
            SURNAME, NAME, PATRONYMIC, BIRTHDAY, INN, PASSPORT_SERIES, PASSPORT_NUMBER,
            PASSPORT_ISSUE_DATE, PASSPORT_UNIT_CODE, PASSPORT_UNIT_NAME,
        )

        /** The edit form's fields, top to bottom. */
        val EDIT_FIELDS = listOf(SURNAME, NAME, PATRONYMIC, EMAIL, INN)

        private val OPTIONAL = setOf(PATRONYMIC, EMAIL, INN)
        private val LETTERS = Regex("[\\p{L}]+([ -][\\p{L}]+)*")
        private const val DATE_FORMAT = "ddMMyyyy"
        private const val MIN_AGE = 14

        /** The value of the field [code] in [profile]. */
        fun valueOf(profile: IdxProfileData, code: String): String = when (code) {
            SURNAME -> profile.surname
            NAME -> profile.name
            PATRONYMIC -> profile.patronymic
            BIRTHDAY -> profile.birthday
            EMAIL -> profile.email
            INN -> profile.inn
            PASSPORT_SERIES -> profile.passportSeries
            PASSPORT_NUMBER -> profile.passportNumber
            PASSPORT_ISSUE_DATE -> profile.passportIssueDate
            PASSPORT_UNIT_CODE -> profile.passportIssueUnitCode
            PASSPORT_UNIT_NAME -> profile.passportIssuedBy
            else -> throw IllegalArgumentException("no ID field $code")
        }

        /** The form's code of the profile's field [name] (the server's name for it), null when the form has none. */
        fun codeOf(name: String?): String? = when (name) {
            "passportIssueUnitCode" -> PASSPORT_UNIT_CODE
            "passportIssuedBy" -> PASSPORT_UNIT_NAME
            else -> name?.takeIf { it in REQUEST_FIELDS + EDIT_FIELDS }
        }

        /** [profile] with [value] in the field [code]. */
        fun withValue(profile: IdxProfileData, code: String, value: String): IdxProfileData = when (code) {
            SURNAME -> profile.copy(surname = value)
            NAME -> profile.copy(name = value)
            PATRONYMIC -> profile.copy(patronymic = value)
            BIRTHDAY -> profile.copy(birthday = value)
            EMAIL -> profile.copy(email = value)
            INN -> profile.copy(inn = value)
            PASSPORT_SERIES -> profile.copy(passportSeries = value)
            PASSPORT_NUMBER -> profile.copy(passportNumber = value)
            PASSPORT_ISSUE_DATE -> profile.copy(passportIssueDate = value)
            PASSPORT_UNIT_CODE -> profile.copy(passportIssueUnitCode = value)
            PASSPORT_UNIT_NAME -> profile.copy(passportIssuedBy = value)
            else -> throw IllegalArgumentException("no ID field $code")
        }
    }
}
