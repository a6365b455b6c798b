/*
 * A Coil image target that stores a successful load's bitmap in a shared reference holder.
 */
package deeplink

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import kotlin.jvm.internal.Ref
import coil.target.Target

class BitmapTarget(val bitmapRef: Ref.ObjectRef<Bitmap?>) : Target {
    override fun onStart(placeholder: Drawable?) {
    }

    override fun onSuccess(result: Drawable) {
        // Assumes the result is a BitmapDrawable; any other drawable throws ClassCastException.
        bitmapRef.element = (result as BitmapDrawable).getBitmap()
    }

    override fun onError(error: Drawable?) {
    }
}
