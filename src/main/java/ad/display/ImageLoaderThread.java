/*
 * A background thread that downloads one bitmap by URL for a FullscreenAdView. It reports success
 * through the owner's task queue and failure through the owner's imageLoadFailed flag.
 */
package ad.display;

import android.graphics.Bitmap;
import android.widget.ImageView;

import util.ViewUtils;

public final class ImageLoaderThread
extends Thread
{
    public final ImageView imageView;

    public final String url;

    public final FullscreenAdView owner;


    public ImageLoaderThread(FullscreenAdView owner,
            String url, ImageView i)
    {
        this.owner = owner;
        this.url = url;
        this.imageView = i;
    }


    @Override
    public final void run()
    {
        try
        {
            // Download bitmap
            Bitmap bmp = ViewUtils.loadBitmap(url);
            FullscreenAdView v = owner;

            if (bmp != null)
            {
                // The ImageView is not set here; the bitmap is queued as an ActionTask with code 4
                // that carries this thread.
                v.taskQueue.enqueue(new ActionTask(4, this, bmp), false);
            }
            else
            {
               v.imageLoadFailed = true;
            }
        }
        catch (Exception e)
        {
            System.out.println("Exc=" + e);
        }
    }
}
