/*
 * Supplies the concrete CategoryStatusMapper that Mappers.getMapper loads; it adds no members.
 */
package co.braterix.categories.domain.mapper;

public class CategoryStatusMapperImpl extends CategoryStatusMapper {
}
