package ad.display;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import id.IconResources;

/**
 * Close button, whose default appearance can be overridden through the ad view.
 */
public final class CloseButtonView extends AppCompatImageView {

    /**
     * Creates a new CloseButtonView instance in the given context.
     * The default button size is 50dp.
     * @param context the context of the view.
     */
    public CloseButtonView(Context context) {
        super(context);

        // At construction no layout params exist, so new RelativeLayout params are created.
        updateCloseButton();
    }

    /**
     * Updates the close button according to the resources set in the BaseAdView2,
     * and scales it to the screen density.
     */
    public final void updateCloseButton() {
        Drawable closeButtonDrawable;
        Bitmap closeButtonArmedBitmap = IconResources.closeButtonPressedBitmap;
        Bitmap closeButtonBitmap = IconResources.closeButtonBitmap;

        // A set drawable takes precedence over a set bitmap; a set bitmap is used for both the
        // pressed and the normal state.
        if (BaseAdView2.getCloseButtonDrawable() != null) {
            closeButtonDrawable = BaseAdView2.getCloseButtonDrawable();
        } else {
            if (BaseAdView2.getCloseButtonBitmap() != null) {
                closeButtonBitmap = BaseAdView2.getCloseButtonBitmap();
                closeButtonArmedBitmap = closeButtonBitmap;
            }

            BitmapDrawable closeButtonUpDrawable = new BitmapDrawable(getResources(), closeButtonBitmap);
            BitmapDrawable closeButtonDownDrawable = new BitmapDrawable(getResources(), closeButtonArmedBitmap);

            // create the close button drawable according to the user actions
            StateListDrawable buttonDrawable = new StateListDrawable();
            // StateListDrawable uses the first matching state, so pressed must be added before
            // enabled or it would never show.
            buttonDrawable.addState(new int[] { android.R.attr.state_pressed }, closeButtonDownDrawable);
            buttonDrawable.addState(new int[] { android.R.attr.state_enabled }, closeButtonUpDrawable);
            closeButtonDrawable = buttonDrawable;
        }
        setImageDrawable(closeButtonDrawable);
        setBackgroundColor(Color.TRANSPARENT);

        // compute the paddings needed to display the close button in a 50dp square, scaled to the screen density
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Sizing always uses closeButtonBitmap, even when a custom drawable is shown. At density
        // 3.5 the factor is 1, at density 2 about 0.571.
        float bitmapToScreenFactor = displayMetrics.density / 3.5f;
        float contentSizeOverImageWidth = (float) Math.min(closeButtonBitmap.getWidth(), closeButtonBitmap.getHeight()) * bitmapToScreenFactor;

        Math.round(contentSizeOverImageWidth / 6f);

        // The shorter scaled side plus twice the padding makes 50dp. At density 2 a 70x140 bitmap
        // scales to 40x80, padding is 30, and the view is 100x140 px.
        int buttonPaddingInPixels = Math.round((50f * displayMetrics.density - contentSizeOverImageWidth) / 2.0f);
        int displayedButtonWidth = Math.round((float) closeButtonBitmap.getWidth() * bitmapToScreenFactor) + 2 * buttonPaddingInPixels;
        int displayedButtonHeight = Math.round((float) closeButtonBitmap.getHeight() * bitmapToScreenFactor) + 2 * buttonPaddingInPixels;

        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        ViewGroup.LayoutParams newLayoutParams;
        // Existing params are resized in place to keep their parent-specific type and rules.
        if (layoutParams == null) {
            newLayoutParams = new RelativeLayout.LayoutParams(displayedButtonWidth, displayedButtonHeight);
        } else {
            layoutParams.width = displayedButtonWidth;
            layoutParams.height = displayedButtonHeight;
            newLayoutParams = layoutParams;
        }

        setLayoutParams(newLayoutParams);
        setPadding(buttonPaddingInPixels, buttonPaddingInPixels, buttonPaddingInPixels, buttonPaddingInPixels);
    }
}
