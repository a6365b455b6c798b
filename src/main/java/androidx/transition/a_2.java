/*
 * Static one-line wrappers forwarding to View, ViewGroup, AudioAttributes.Builder and ViewPager2
 * methods; the caller supplies the target and arguments, which pass through unchanged apart from
 * two fixed style arguments in v.
 */
package androidx.transition;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioAttributes;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

public abstract class a_2 {

    public static int b(int i, ViewGroup viewGroup) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void h(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void i(AudioAttributes.Builder builder, int i) {
        builder.setAllowedCapturePolicy(i);
    }

    public static void v(ViewPager2 viewPager2, Context context, int[] iArr, AttributeSet attributeSet, TypedArray typedArray) {
        // The two zeros mean no default style attribute and no default style resource.
        viewPager2.saveAttributeDataForStyleable(context, iArr, attributeSet, typedArray, 0, 0);
    }
}
