/*
 * Holds fixed image options: hardware bitmaps, RGB_565 and mipmaps are allowed, maxParallelism is
 * 4, and the EXIF policy is RESPECT_PERFORMANCE.
 */
package app.image2;

import coil.decode.ExifOrientationPolicy;

public final class ImageOptions {
  public final boolean allowHardware = true;

  public final boolean allowRgb565 = true;

  public final boolean allowMipmaps = true;

  public final int maxParallelism = 4;

  public final ExifOrientationPolicy exifOrientationPolicy = ExifOrientationPolicy.RESPECT_PERFORMANCE;
}
