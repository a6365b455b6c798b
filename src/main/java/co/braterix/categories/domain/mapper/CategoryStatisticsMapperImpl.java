/*
 * Converts per-category statistics from a network CategoryStatisticsResponse to a stored
 * CategoryStatisticsEntity, and from that entity to the domain CategoryStatistics, each also for
 * lists. Both directions copy the counters and then rebuild the nested category field by field,
 * applying the same null-skipping and status-string conversion as CategoryMapperImpl but without
 * calling it. categoryStatusMapper is used only on the response side, where status arrives as a
 * string. Null inputs give a default object and null lists an empty list, so no method here
 * returns null.
 */
package co.braterix.categories.domain.mapper;

import categories.CategoryStatistics;

import co.braterix.categories.CategoryStatus;
import co.braterix.categories.domain.model.Category;
import co.braterix.categories.network.dto.CategoryResponse;
import co.braterix.categories.network.dto.CategoryStatisticsResponse;

import app.category.store.CategoryEntity;

import java.util.ArrayList;
import java.util.List;

import app.categorystats.dao.CategoryStatisticsEntity;

import org.mapstruct.factory.Mappers;

public class CategoryStatisticsMapperImpl implements CategoryStatisticsMapper {
  private final CategoryStatusMapper categoryStatusMapper = (CategoryStatusMapper) Mappers.getMapper(CategoryStatusMapper.class);

  @Override
  public List<CategoryStatistics> mapEntitiesToDomains(List<CategoryStatisticsEntity> categoryStatistics) {
    if (categoryStatistics == null) {
      return new ArrayList<CategoryStatistics>();
    }

    List<CategoryStatistics> list = new ArrayList<CategoryStatistics>(categoryStatistics.size());
    for(CategoryStatisticsEntity statisticsEntity : categoryStatistics) {
      list.add(mapEntityToDomain(statisticsEntity));
    }
    return list;
  }

  @Override
  public CategoryStatistics mapEntityToDomain(CategoryStatisticsEntity it) {
    CategoryStatistics result = new CategoryStatistics();
    if(it == null) {
      return result;
    }
    // The six counters are copied unconditionally; only the nested category is null-checked.
    result.won = it.won;
    result.lost = it.lost;
    result.drew = it.drew;
    result.position = it.position;
    result.level = it.level;
    result.points = it.points;
    CategoryEntity categoryEntity = it.category;
    if(categoryEntity != null) {
      // The nested category is built inline with the same field-by-field null rules as
      // CategoryMapperImpl.mapEntityToDomain, so keep the two copies in step when category fields
      // change.
      Category category = new Category();
      String categoryId = categoryEntity.id;
      if(categoryId != null) {
        category.id = categoryId;
      }
      String label = categoryEntity.label;
      if(label != null) {
        category.label = label;
      }
      String color = categoryEntity.color;
      if(color != null) {
        category.color = color;
      }
      String icon = categoryEntity.icon;
      if(icon != null) {
        category.icon = icon;
      }
      String imageUrl = categoryEntity.img;
      if(imageUrl != null) {
        category.img = imageUrl;
      }
      CategoryStatus status = categoryEntity.status;
      if(status != null) {
        category.status = status;
      }
      category.order = categoryEntity.order;
      String description = categoryEntity.description;
      if(description != null) {
        category.description = description;
      }
      category.questionCount = categoryEntity.questionCount;
      String bannerUrl = categoryEntity.bannerUrl;
      if(bannerUrl != null) {
        category.bannerUrl = bannerUrl;
      }
      String bannerTargetUrl = categoryEntity.bannerTargetUrl;
      if(bannerTargetUrl != null) {
        category.bannerTargetUrl = bannerTargetUrl;
      }
      // When the entity has no category, result.category keeps whatever the CategoryStatistics
      // constructor set.
      result.category = category;
    }
    return result;
  }

  @Override
  public CategoryStatisticsEntity mapResponseToEntity(CategoryStatisticsResponse it) {
    // The constructor arguments are the values kept for a null response and for a missing position
    // or points; the new CategoryEntity means result.category is non-null even when the response
    // has no category.
    CategoryStatisticsEntity result = new CategoryStatisticsEntity(0L, "", 0, 0, 0, 0L, 0, 0L, new CategoryEntity());
    if(it == null) {
      return result;
    }
    result.won = it.won;
    result.lost = it.lost;
    result.drew = it.drew;
    // position and points are Long in the response and null-checked, while won, lost, drew and
    // level are assigned directly.
    Long position = it.position;
    if(position != null) {
      result.position = position;
    }
    result.level = it.level;
    Long points = it.points;
    if(points != null) {
      result.points = points;
    }
    CategoryResponse categoryResponse = it.category;
    if(categoryResponse != null) {
      CategoryEntity category = new CategoryEntity();
      String categoryId = categoryResponse.id;
      if(categoryId != null) {
        category.id = categoryId;
      }
      String label = categoryResponse.label;
      if(label != null) {
        category.label = label;
      }
      String color = categoryResponse.color;
      if(color != null) {
        category.color = color;
      }
      String icon = categoryResponse.icon;
      if(icon != null) {
        category.icon = icon;
      }
      String imageUrl = categoryResponse.img;
      if(imageUrl != null) {
        category.img = imageUrl;
      }
      String status = categoryResponse.status;
      if(status != null) {
        // The status string goes through categoryStatusMapper, the same conversion
        // CategoryMapperImpl.mapResponseToEntity uses.
        category.status = categoryStatusMapper.mapStringToCategoryStatus(status);
      }
      Integer order = categoryResponse.order;
      if(order != null) {
        category.order = order;
      }
      String description = categoryResponse.description;
      if(description != null) {
        category.description = description;
      }
      Integer questionCount = categoryResponse.questionCount;
      if(questionCount != null) {
        category.questionCount = questionCount;
      }
      String bannerUrl = categoryResponse.bannerUrl;
      if(bannerUrl != null) {
        category.bannerUrl = bannerUrl;
      }
      String bannerTargetUrl = categoryResponse.bannerTargetUrl;
      if(bannerTargetUrl != null) {
        category.bannerTargetUrl = bannerTargetUrl;
      }
      result.category = category;
    }
    return result;
  }

  @Override
  public List<CategoryStatisticsEntity> mapResponsesToEntities(List<CategoryStatisticsResponse> categories) {
    if (categories == null) {
      return new ArrayList<CategoryStatisticsEntity>();
    }

    // Each response, null included, yields one entity, so a list of three responses gives three
    // entities.
    List<CategoryStatisticsEntity> list = new ArrayList<CategoryStatisticsEntity>(categories.size());
    for(CategoryStatisticsResponse response : categories) {
      list.add(mapResponseToEntity(response));
    }
    return list;
  }
}
