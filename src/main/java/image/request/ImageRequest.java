/*
 * Abstract source of a MainEvent, which it produces through build().
 */
package image.request;

public abstract class ImageRequest {
  public abstract MainEvent build();
}
