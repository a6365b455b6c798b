/*
 * Firebase exception with a fixed message for a token that came back null.
 */
package co.braterix.push.error

import com.google.firebase.FirebaseException

class FirebaseTokenNotAvailable : FirebaseException("Firebase token returns null.")
