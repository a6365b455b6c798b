/*
 * Checks the three auth form interceptors under Robolectric. Each test builds a form state from
 * chosen fields, runs it through a fresh interceptor and reads back the flag that allows sending.
 * A local helper changes one input at a time. The expected flags are compared as one list, so a
 * failing case shows next to the others.
 */
package co.braterix.presentation.main.auth

import app.login.LoginFormState
import login.LoginFormInterceptor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.RegistrationFormInterceptor
import registration.RegistrationFormState
import resetpassword.ResetPasswordInterceptor
import resetpassword.ResetPasswordState

/** The auth forms' validators: a form can be sent with a well-formed e-mail and its other fields, never while one is sending. */
@RunWith(RobolectricTestRunner::class)
class FormRulesTest {

    @Test
    fun `login needs a well-formed e-mail and a password`() {
        // The third and fourth state arguments are both derived from sending, as opposites, so no
        // case can set them inconsistently.
        fun enabled(email: String, password: String, sending: Boolean = false) =
            LoginFormInterceptor().intercept(LoginFormState(email, password, !sending, sending)).loginButtonEnabled
        // "a@b" is refused for lacking a dot after the at sign, and " " is refused, so a password
        // of only whitespace does not count as given.
        assertEquals(listOf(true, false, false, false),
            listOf(enabled("a@b.pl", "x"), enabled("a@b", "x"), enabled("a@b.pl", " "), enabled("a@b.pl", "x", sending = true)))
    }

    @Test
    fun `registration needs a well-formed e-mail, a user name, a password and the terms accepted`() {
        // The defaults make a valid form, so each call below differs from the valid one in exactly
        // one field. The fourth and fifth state arguments stay fixed at "" and true.
        fun valid(email: String = "a@b.pl", name: String = "Ala", password: String = "x", terms: Boolean = true, sending: Boolean = false) =
            RegistrationFormInterceptor().intercept(RegistrationFormState(email, password, name, "", true, terms, sending)).isFormValid
        assertEquals(listOf(true, false, false, false, false, false),
            listOf(valid(), valid(email = "a.pl"), valid(name = " "), valid(password = ""), valid(terms = false), valid(sending = true)))
    }

    @Test
    fun `reset password needs a well-formed e-mail`() {
        fun enabled(email: String, sending: Boolean = false) =
            ResetPasswordInterceptor().intercept(ResetPasswordState(email, !sending, sending)).resetPasswordButtonEnabled
        // An empty e-mail is refused, and a well-formed one is refused while sending.
        assertEquals(listOf(true, false, false), listOf(enabled("a@b.pl"), enabled(""), enabled("a@b.pl", sending = true)))
    }
}
