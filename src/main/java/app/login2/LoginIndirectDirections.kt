/*
 * Navigation action to the login form that carries an email. The action id is fixed, and each read
 * of arguments builds a new Bundle with the email under "email". Equality and hashCode depend only
 * on the email.
 */
package app.login2

import android.os.Bundle
import androidx.navigation.NavDirections
import co.braterix.R

class LoginIndirectDirections(
    val email: String,
) : NavDirections {
    override val actionId: Int = R.id.actionLoginIndirectToLoginForm
    
    override val arguments: Bundle
        get() = Bundle().apply {
            putString("email", this@LoginIndirectDirections.email)
        }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginIndirectDirections) return false
        
        if (email != other.email) return false
        
        return true
    }
    
    override fun hashCode(): Int {
        return email.hashCode()
    }
    
    override fun toString(): String {
        return "ActionLoginIndirectToLoginForm(email=$email)"
    }
}
