/*
 * Collects stateless helpers and constants used around image requests. The only shared state is
 * the RequestManager stored in each ImageView's tag, which requestManager creates under the view's
 * lock when it is missing. Other helpers turn a requested dimension and a Scale into a pixel
 * bound, derive a MIME type from a URL, close resources quietly and make sure the cache directory
 * exists.
 */
package app.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;

import co.braterix.R;

import coil.size.Scale;

import com.facebook.internal.k_2;

import dimension.PixelSize;

import request.RequestManager;

import strings.StringChecks;

import java.io.Closeable;
import java.io.File;

import kotlin.NoWhenBranchMatchedException;

import okhttp3.Headers;

public abstract class ImageUtils {
  /**
   * Returns the pixel size of a {@link PixelSize}, otherwise the extreme value matching the scale.
   */
  public static int maxSize(k_2 dimension, Scale scale) {
    int maxSize;
    if (dimension instanceof PixelSize pixelSize) {
      // A PixelSize wins regardless of scale; for example, 300 pixels returns 300 for both FILL
      // and FIT.
      maxSize = pixelSize.pixels;
    } else
      switch (scale) {
        case FILL:
          maxSize = Integer.MIN_VALUE;
          break;
        case FIT:
          maxSize = Integer.MAX_VALUE;
          break;
        default:
          // Any Scale constant other than FILL or FIT throws NoWhenBranchMatchedException.
          throw new NoWhenBranchMatchedException();
      }
    return maxSize;
  }

  public static final Headers emptyHeaders = new Headers.Builder().build();
  public static final Bitmap.Config[] safeConfigs = new Bitmap.Config[]{Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16};
  public static final Bitmap.Config hardwareConfig = Bitmap.Config.HARDWARE;

  public static void closeQuietly(Closeable closeable) {
    try {
      closeable.close();
    } catch (RuntimeException rethrown) {
      // RuntimeExceptions from close still propagate; only checked exceptions are dropped.
      throw rethrown;
    } catch (Exception ignored) {
    }
  }

  public static String getMimeType(MimeTypeMap receiver, String url) {
    // A null or blank URL yields null without consulting the MimeTypeMap.
    if (url == null || StringChecks.isBlank(url)) {
      return null;
    }
    String path = kotlin.text.b.N0(kotlin.text.b.N0(url, '#'), '?');
    return receiver.getMimeTypeFromExtension(kotlin.text.b.I0(
      kotlin.text.b.I0(path, '/', path),
      '.',
      ""
    ));
  }

  public static RequestManager requestManager(ImageView imageView) {
    Object tag = imageView.getTag(R.id.coil_request_manager);
    // A tag holding anything other than a RequestManager is treated as absent and is replaced
    // below.
    RequestManager requestManager = (tag instanceof RequestManager) ? (RequestManager) tag : null;
    if (requestManager == null) {
      // Checks the tag again under the lock so only one manager gets attached to the view.
      synchronized (imageView) {
        Object tag2 = imageView.getTag(R.id.coil_request_manager);
        RequestManager requestManager2 = (tag2 instanceof RequestManager) ? (RequestManager) tag2 : null;
        if (requestManager2 != null) {
          requestManager = requestManager2;
        } else {
          requestManager = new RequestManager(imageView);
          // The manager is registered for attach and detach events of the view before it is
          // published in the tag.
          imageView.addOnAttachStateChangeListener(requestManager);
          imageView.setTag(R.id.coil_request_manager, requestManager);
        }
      }
    }
    return requestManager;
  }

  public static File cacheDirectory(Context context) {
    File cacheDir = context.getCacheDir();
    // Throws IllegalStateException when the context reports no cache directory.
    if (cacheDir == null) throw new IllegalStateException("cacheDir == null".toString()); else {
      // mkdirs creates the directory and any missing parents; its result is not checked, and the
      // directory is returned either way.
      cacheDir.mkdirs();
      return cacheDir;
    }
  }
}
