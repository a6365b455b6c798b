package co.braterix.account

/**
 * How the stored account logged in. The constant name is kept in the account's "account_type"
 * user data and read back with valueOf; NONE stands for "no account".
 */
enum class AccountType {
    EMAIL,
    FB,
    GOOGLE,
    NONE
}
