/*
 * An empty subclass of UserTypeMapper that inherits all of its behavior.
 */
package co.braterix.user.domain.mapper;

public class UserTypeMapperImpl extends UserTypeMapper {

}
