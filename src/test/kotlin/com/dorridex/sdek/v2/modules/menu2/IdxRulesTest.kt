/*
 * Runs on the plain JVM, with no Android runtime: the validator gets a lambda from string resource
 * to text and a fixed clock, and its errors are read as a map from field code to message. The last
 * test calls a mask's filter directly and checks both the text it shows and the offset mapping the
 * cursor uses.
 */
package com.dorridex.sdek.v2.modules.menu2

import androidx.compose.ui.text.AnnotatedString
import com.dorridex.sdek.apk.R
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.IdxProfileValidator
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.MaskVisualTransformation
import com.dorridex.sdek.v2.modules.user.v2.idx.editprofile.domain.model.IdxProfileData
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

/** The ID profile's field rules and the forms' masks. */
class IdxRulesTest {
    /**
     * Maps each error resource to a short name so results compare as plain text; getValue throws
     * for any resource not listed, which fails the test. The "%d digits" entry comes back with the
     * count filled in, as "12 digits" for the INN.
     */
    private val names = mapOf(
        R.string.idx_profile_empty to "empty", R.string.idx_error_letters to "letters", R.string.idx_error_digits to "%d digits",
        R.string.idx_error_date to "date", R.string.idx_error_age to "age", R.string.idx_profile_error_email to "email",
    )

    /** Today is 17 Dec 2026. */
    private val validator = IdxProfileValidator(string = { names.getValue(it) }, now = {
        Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 17, 12, 0) }.timeInMillis
    })

    /**
     * Fields default to the request's list; associate keeps the last message if one code has two
     * errors.
     */
    private fun errors(profile: IdxProfileData, fields: List<String> = IdxProfileValidator.REQUEST_FIELDS) =
        validator.validate(profile, fields).errors.associate { it.code to it.message }

    /**
     * The birthday is exactly 14 years before the fixed today and the issue date is today itself,
     * so both sit on the limits that still pass.
     */
    private val valid = IdxProfileData(
        surname = "Petrov-Vodkin", name = "Anna Maria", birthday = "17122012", passportSeries = "4509", passportNumber = "123456",
        passportIssueDate = "17122026", passportIssueUnitCode = "770001", passportIssuedBy = "Unit 1",
    )

    @Test
    fun `a complete request holds and optional fields may stay empty`() {
        assertEquals(emptyMap<String, String>(), errors(valid))
    }

    @Test
    fun `required fields, names, digit counts and the INN are checked`() {
        // A blank surname is empty, while "Ann4" and a patronymic that starts with a hyphen break
        // the letters rule ("Petrov-Vodkin" shows an inner hyphen is fine). The 11-digit INN needs
        // 12 digits, and "45 09", seven number digits and "77000a" all fail their digit counts;
        // the unit code reports under passportUnitCode.
        assertEquals(
            mapOf("surname" to "empty", "name" to "letters", "patronymic" to "letters", "inn" to "12 digits",
                "passportSeries" to "4 digits", "passportNumber" to "6 digits", "passportUnitCode" to "6 digits"),
            errors(valid.copy(surname = " ", name = "Ann4", patronymic = "-Ivanovich", inn = "12345678901",
                passportSeries = "45 09", passportNumber = "1234567", passportIssueUnitCode = "77000a")),
        )
    }

    @Test
    fun `dates must exist, the birthday lies 14 years back and the issue date not ahead`() {
        // One day later than the limits: the birthday is a day short of 14 years and the issue
        // date is a day ahead of today.
        assertEquals(
            mapOf("birthday" to "age", "passportIssueDate" to "date"),
            errors(valid.copy(birthday = "18122012", passportIssueDate = "18122026")),
        )
        // 31 February does not exist, and "1.2.2015" is not in the 8-digit ddMMyyyy form.
        assertEquals(
            mapOf("birthday" to "date", "passportIssueDate" to "date"),
            errors(valid.copy(birthday = "31022000", passportIssueDate = "1.2.2015")),
        )
    }

    @Test
    fun `an edit checks the e-mail's form`() {
        assertEquals(mapOf("email" to "email"), errors(valid.copy(email = "ivan@mail"), IdxProfileValidator.EDIT_FIELDS))
        assertEquals(emptyMap<String, String>(), errors(valid.copy(email = "ivan@mail.example"), IdxProfileValidator.EDIT_FIELDS))
    }

    @Test
    fun `a mask shows the typed characters in its slots and maps the cursor across the separators`() {
        val mask = MaskVisualTransformation("##.##.####")
        // "0102" fills four slots of "##.##.####"; the dot after the second slot shows because a
        // character follows, and no dot trails the last one.
        val partial = mask.filter(AnnotatedString("0102"))
        assertEquals("01.02", partial.text.text)
        // Original offsets 0 to 4 map to 0, 1, 3, 4, 5, skipping the dot at position 2.
        assertEquals(listOf(0, 1, 3, 4, 5), (0..4).map(partial.offsetMapping::originalToTransformed))
        // Transformed offset 2 (the dot) and offset 3 both map back to original 2, so the cursor
        // never lands inside a separator.
        assertEquals(listOf(0, 1, 2, 2, 3, 4), (0..5).map(partial.offsetMapping::transformedToOriginal))
        // Characters beyond the mask's slots are dropped: six digits in "## ##" show only four.
        assertEquals("12 34", MaskVisualTransformation("## ##").filter(AnnotatedString("123456")).text.text)
    }
}
