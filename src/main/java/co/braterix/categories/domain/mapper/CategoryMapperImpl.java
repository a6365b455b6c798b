/*
 * Converts category records in two steps: a network CategoryResponse becomes a stored
 * CategoryEntity, and a stored CategoryEntity becomes a domain Category, the latter also for whole
 * lists. Fields are copied one by one, mostly only when the source value is non-null, so a null
 * leaves the target's constructor default. The response's status string is turned into a
 * CategoryStatus by categoryStatusMapper, while the entity already holds a CategoryStatus and
 * passes it through. A null input gives an empty new object and a null list an empty list, so
 * callers never receive null.
 */
package co.braterix.categories.domain.mapper;

import co.braterix.categories.CategoryStatus;
import co.braterix.categories.domain.model.Category;
import co.braterix.categories.network.dto.CategoryResponse;

import app.category.store.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public class CategoryMapperImpl implements CategoryMapper {
  /**
   * Mappers.getMapper loads the generated CategoryStatusMapperImpl by its Impl name; it turns
   * response status strings into CategoryStatus values.
   */
  private final CategoryStatusMapper categoryStatusMapper = (CategoryStatusMapper) Mappers.getMapper(CategoryStatusMapper.class);

  @Override
  public List<Category> mapEntitiesToDomains(List<CategoryEntity> categories) {
    if (categories == null) {
      return new ArrayList<Category>();
    }

    // Presized to the input; a null element becomes an empty Category rather than being skipped,
    // so output and input sizes match.
    List<Category> list = new ArrayList<Category>(categories.size());
    for(CategoryEntity categoryEntity : categories) {
      list.add(mapEntityToDomain(categoryEntity));
    }
    return list;
  }

  @Override
  public Category mapEntityToDomain(CategoryEntity it) {
    Category result = new Category();
    if(it == null) {
      return result;
    }
    String categoryId = it.id;
    if(categoryId != null) {
      result.id = categoryId;
    }
    String label = it.label;
    if(label != null) {
      result.label = label;
    }
    String color = it.color;
    if(color != null) {
      result.color = color;
    }
    String icon = it.icon;
    if(icon != null) {
      result.icon = icon;
    }
    String imageUrl = it.img;
    if(imageUrl != null) {
      result.img = imageUrl;
    }
    CategoryStatus status = it.status;
    if(status != null) {
      result.status = status;
    }
    // order and questionCount are copied without a null check, unlike the other fields in this
    // method.
    result.order = it.order;
    String description = it.description;
    if(description != null) {
      result.description = description;
    }
    result.questionCount = it.questionCount;
    String bannerUrl = it.bannerUrl;
    if(bannerUrl != null) {
      result.bannerUrl = bannerUrl;
    }
    String bannerTargetUrl = it.bannerTargetUrl;
    if(bannerTargetUrl != null) {
      result.bannerTargetUrl = bannerTargetUrl;
    }
    return result;
  }

  @Override
  public CategoryEntity mapResponseToEntity(CategoryResponse it) {
    CategoryEntity result = new CategoryEntity();
    if(it == null) {
      return result;
    }
    String categoryId = it.id;
    if(categoryId != null) {
      result.id = categoryId;
    }
    String label = it.label;
    if(label != null) {
      result.label = label;
    }
    String color = it.color;
    if(color != null) {
      result.color = color;
    }
    String icon = it.icon;
    if(icon != null) {
      result.icon = icon;
    }
    String imageUrl = it.img;
    if(imageUrl != null) {
      result.img = imageUrl;
    }
    String status = it.status;
    if(status != null) {
      result.status = categoryStatusMapper.mapStringToCategoryStatus(status);
    }
    // order and questionCount arrive as Integer and are copied only when present, so an absent
    // value keeps the entity's constructor default.
    Integer order = it.order;
    if(order != null) {
      result.order = order;
    }
    String description = it.description;
    if(description != null) {
      result.description = description;
    }
    Integer questionCount = it.questionCount;
    if(questionCount != null) {
      result.questionCount = questionCount;
    }
    String bannerUrl = it.bannerUrl;
    if(bannerUrl != null) {
      result.bannerUrl = bannerUrl;
    }
    String bannerTargetUrl = it.bannerTargetUrl;
    if(bannerTargetUrl != null) {
      result.bannerTargetUrl = bannerTargetUrl;
    }
    return result;
  }
}
