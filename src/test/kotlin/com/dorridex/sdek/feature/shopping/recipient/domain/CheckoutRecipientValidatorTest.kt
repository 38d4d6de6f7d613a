/*
 * Runs CheckoutRecipientValidator with a ResourcesProvider whose strings are "s" followed by the
 * resource id, so each expected message is compared by the resource it came from, not by
 * translated text. The validator keeps one result per field name across validate calls.
 * getSnackBarErrorString sums those results up into one message, and clear drops them.
 */
package com.dorridex.sdek.feature.shopping.recipient.domain

import com.dorridex.sdek.core.app.resources.ResourcesProvider
import com.dorridex.sdek.feature.shopping.R
import com.dorridex.sdek.feature.shopping.recipient.domain.model.RecipientField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CheckoutRecipientValidatorTest {

    /**
     * JUnit 4 builds a new test instance for every test method, so each test starts with an empty
     * validator.
     */
    private val validator = CheckoutRecipientValidator(
        object : ResourcesProvider(RuntimeEnvironment.getApplication()) {
            // Format arguments are ignored; only the id decides the string.
            override fun getString(id: Int, vararg formatArgs: Any) = "s$id"
        }
    )

    /**
     * null means either that the field passed or that it was never validated.
     */
    private fun error(field: RecipientField) = validator.result[field.name]?.message

    @Test
    fun validateChecksNameSurnameAndEmailOnly() {
        validator.validate(null, RecipientField.NAME)
        // A blank string counts as empty, just like null.
        validator.validate(" ", RecipientField.SURNAME)
        validator.validate(null, RecipientField.PATRONYMIC)
        validator.validate(null, RecipientField.PHONE)
        assertEquals("s${R.string.idx_profile_empty}", error(RecipientField.NAME))
        assertEquals("s${R.string.idx_profile_empty}", error(RecipientField.SURNAME))
        // Patronymic and phone are not checked, so even null leaves them without an error.
        assertNull(error(RecipientField.PATRONYMIC))
        assertNull(error(RecipientField.PHONE))

        validator.validate("Ivan", RecipientField.NAME)
        assertNull(error(RecipientField.NAME))

        // Emptiness is checked before the address form, so an empty email gets the empty message
        // rather than the format one.
        validator.validate("", RecipientField.EMAIL)
        assertEquals("s${R.string.idx_profile_empty}", error(RecipientField.EMAIL))
        validator.validate("not-an-email", RecipientField.EMAIL)
        assertEquals("s${R.string.idx_profile_error_email}", error(RecipientField.EMAIL))
        validator.validate("a@b.ru", RecipientField.EMAIL)
        assertNull(error(RecipientField.EMAIL))
    }

    @Test
    fun snackBarMessagePrefersFillAllOverCommonError() {
        // With no field failing there is no message at all.
        assertNull(validator.getSnackBarErrorString())

        validator.validate("bad", RecipientField.EMAIL)
        assertEquals("s${R.string.shopping_ckeckout_validation_common}", validator.getSnackBarErrorString())

        validator.validate(null, RecipientField.NAME)
        // Once any field is empty, the fill-all message wins over the common one, even though the
        // bad email is still recorded.
        assertEquals("s${R.string.idx_profile_fill_all}", validator.getSnackBarErrorString())

        validator.clear()
        assertNull(validator.getSnackBarErrorString())
    }
}
