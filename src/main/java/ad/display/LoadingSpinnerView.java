/*
 * Draws a loading spinner as two centred images, outer and inner, stacked over a translucent black
 * circle. The rotation is applied asynchronously by posting a ViewActionTask.
 */
package ad.display;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import ad.measurement.ViewActionTask;
import id.IconResources;

public final class LoadingSpinnerView extends RelativeLayout {
    public final ImageView innerImage;

    public LoadingSpinnerView(Context context) {
        super(context);
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageView imageView2 = new ImageView(getContext());
        this.innerImage = imageView2;
        imageView2.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageDrawable(new BitmapDrawable(getResources(), IconResources.spinnerOuter));
        this.innerImage.setImageDrawable(new BitmapDrawable(getResources(), IconResources.spinnerInner));
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        // An alpha of 0x66 is about 40% opacity, so the content behind shows through.
        shapeDrawable.getPaint().setColor(Color.parseColor("#66000000"));
        shapeDrawable.getPaint().setStyle(Paint.Style.FILL);
        shapeDrawable.getPaint().setAntiAlias(true);
        setBackground(shapeDrawable);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -1);
        // 13 is RelativeLayout.CENTER_IN_PARENT and -1 is TRUE; both images share these params and
        // fill the view.
        layoutParams.addRule(13, -1);
        addView(imageView, layoutParams);
        addView(this.innerImage, layoutParams);
    }

    public void setAngle(float angle) {
        // post runs the ViewActionTask with code 2 on the UI thread, so the angle can be set from
        // other threads.
        post(new ViewActionTask(this, angle, 2));
    }
}
