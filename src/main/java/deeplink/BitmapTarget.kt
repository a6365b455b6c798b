package deeplink

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import app.image.c

/**
 * The loaded bitmap is written into the shared ref so the caller can read it after loading.
 */
class BitmapTarget(val bitmapRef: Ref.ObjectRef<Bitmap?>) : c {
    override fun b(drawable: Drawable?) {
    }

    override fun a(drawable: Drawable) {
        // Throws ClassCastException if the drawable is not a BitmapDrawable.
        bitmapRef.element = (drawable as BitmapDrawable).getBitmap()
    }

    override fun d(drawable: Drawable?) {
    }
}
