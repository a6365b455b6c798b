/*
 * Converts between UserType constants and their strings; an unknown string throws
 * NoSuchElementException.
 */
package co.braterix.user.domain.mapper

import co.braterix.user.UserType

abstract class UserTypeMapper {

    fun mapStringToUserType(type: String) = UserType.values().first { it.type == type }

    fun mapUserTypeToString(userType: UserType) = userType.type

}
