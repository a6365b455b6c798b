/*
 * Enumerates user types, each carrying the exact string that UserTypeMapper matches.
 */
package co.braterix.user

enum class UserType(val type: String) {
    STRANGER("stranger"),
    HE_INVITED("he_invited"),
    I_INVITED("i_invited"),
    FRIEND("friend"),
    UNSPECIFIED("unspecified")
}
