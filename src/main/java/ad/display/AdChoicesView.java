/*
 * A small FrameLayout that shows an AdChoices icon for a native ad, or a delegate view in its
 * place, and resolves which URL belongs to it. The constructor fills the frame with the padded
 * icon on a white background and routes its clicks through a ClickDispatcher with code 8.
 * setNativeAdElement supplies the element that getAdChoicesUrl reads.
 */
package ad.display;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smartadserver.android.library.model.SASNativeAdElement;

import icons.IconResources;
import ui.player.ClickDispatcher;
import util.ViewUtils;

/**
 * An AdChoiceView for native ads.
 */
public final class AdChoicesView extends FrameLayout
{

    public static final int DEFAULT_VALUE = 0;

    /**
     * Initialized after super(context) has run, so getContext() already returns the view's context
     * here.
     */
    public ImageView iconView = new ImageView(getContext());

    @Nullable
    public SASNativeAdElement nativeAdElement;

    @Nullable
    public View delegateAdChoiceView;



    public AdChoicesView(Context context)
    {
        super(context);

        Resources res = getResources();
        Bitmap    b   = IconResources.adChoicesIcon;

        BitmapDrawable d = new BitmapDrawable(res, b);

        iconView.setImageDrawable(d);
        iconView.setBackgroundColor(Color.WHITE);
        iconView.setOnClickListener(new ClickDispatcher(this, 8));

        FrameLayout.LayoutParams newParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        );

        // Three dp, converted to pixels by ViewUtils for the current resources, pad the icon on
        // every side.
        int padding =
            ViewUtils.dpToPx(3, getResources());

        iconView.setPadding(padding, padding, padding, padding);

        addView(iconView, newParams);
    }


    @NonNull
    public String getAdChoicesUrl()
    {
        String listeningUrl;

        // the element's own AdChoices URL is used only when G is not set
        SASNativeAdElement na = nativeAdElement;

        // Falls back to the fixed privacy-policy URL when there is no element, when G is set, or
        // when q is null or empty.
        if (na != null && na.G == null && na.q != null && !na.q.isEmpty())
        {
            listeningUrl = na.q;
        }
        else
        {
            listeningUrl = "https://smartadserver.com/company/privacy-policy/";
        }

        return listeningUrl;
    }


    public void setDelegateAdChoiceView(@Nullable final View newDelegate)
    {
        // The previous delegate is removed first, so the frame holds at most one delegate child
        // beside the icon.
        if (delegateAdChoiceView != null)
        {
            removeView(delegateAdChoiceView);
        }

        delegateAdChoiceView = newDelegate;

        if (delegateAdChoiceView != null)
        {
            addView(delegateAdChoiceView);
            // INVISIBLE, not GONE, keeps the icon's layout space while the delegate is shown;
            // passing null shows the icon again.
            iconView.setVisibility(INVISIBLE);
        }
        else
        {
            iconView.setVisibility(VISIBLE);
        }
    }


    public void setNativeAdElement(@Nullable final SASNativeAdElement nativeAdElement)
    {
        this.nativeAdElement = nativeAdElement;
    }

}
