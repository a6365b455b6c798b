/*
 * Computes ad placement values in the Bundle that BaseCache holds as store. Callers put
 * INPUT_SCREEN_SIZE, INPUT_RESIZE_DIMEN and INPUT_STATUS_BAR_HEIGHT. The calculate methods then
 * write OUTPUT_CUR_POS, OUTPUT_EXPANDED_SIZE and OUTPUT_STATUS_BAR_VISIBILITY back into the same
 * Bundle. calculateStatusBarVisibility reads OUTPUT_EXPANDED_SIZE, so calculateExpandedSize must
 * run before it. Each method throws AdParameterException while store is null, and the calculate
 * methods also throw when an input they read is absent.
 */
package app.ads.builders;

import android.os.Bundle;

import app.action.BaseCache;

import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.Dimen;
import com.ixridor.sdk.network.exceptions.AdParameterException;

public final class AdLayoutBuilder extends BaseCache {

    public AdLayoutBuilder() {
        super(2);
    }

    /**
     * Stores dim as a Parcelable under key; calculateExpandedSize also uses it to write
     * OUTPUT_EXPANDED_SIZE.
     */
    public final void putDimen(String key, Dimen dim) throws AdParameterException {
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        ((Bundle) store).putParcelable(key, dim);
    }

    public final AdLayoutBuilder calculateCurrentPosition() throws AdParameterException {
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        Dimen screenSize = (Dimen) ((Bundle) store).getSerializable("INPUT_SCREEN_SIZE");
        if (screenSize == null)
            throw new AdParameterException("Can't calculate current position. Screen size is missing");
        Dimen resizeDimen = (Dimen) ((Bundle) store)
                .getSerializable("INPUT_RESIZE_DIMEN");
        if (resizeDimen == null)
            throw new AdParameterException("Can't calculate current position. Resized dimension is missing");
        // clamp the resized dimension to the screen
        resizeDimen.b = resizeDimen.b > screenSize.b ? screenSize.b : resizeDimen.b;
        // Clamping writes into the resizeDimen object fetched from the Bundle. Each axis is first
        // capped at the screen size and then raised to 0 if negative.
        resizeDimen.c_3 = resizeDimen.c_3 > screenSize.c_3 ? screenSize.c_3 : resizeDimen.c_3;
        if (resizeDimen.b <= 0)
            resizeDimen.b = 0;
        if (resizeDimen.c_3 <= 0)
            resizeDimen.c_3 = 0;
        // When both axes end at 0, the position is pinned to (0, 0) instead of centred. If only
        // one axis is 0, the centring below still runs: width 0 on a 1080-wide screen gives a left
        // margin of 540.
        boolean showsToNullAbsolutely = resizeDimen.b == 0 && resizeDimen.c_3 == 0;
        if (showsToNullAbsolutely) {
            Point curPos = new Point(0, 0);
            if (store == null)
                throw new AdParameterException("Use start() to start building extra parameters");
            ((Bundle) store).putParcelable("OUTPUT_CUR_POS",
                    curPos);
            return this;
        }
        // center the resized dimension on the screen
        int width = resizeDimen.b;
        // Centres with integer halving. Screen 1080x1920 with resize 500x300 gives (540-250,
        // 960-150) = (290, 810). Odd sizes round each half down, so screen width 1081 with resize
        // width 501 gives 540-250 = 290.
        int margin = screenSize.b / 2 - width / 2;
        int topMargin = screenSize.c_3 / 2 - resizeDimen.c_3 / 2;
        Point curPos = new Point(margin, topMargin);
        curPos = new Point(curPos.b, curPos.c_3);
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        ((Bundle) store).putParcelable("OUTPUT_CUR_POS",
                curPos);
        return this;
    }

    public final void calculateExpandedSize() throws AdParameterException {
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        Dimen screenSize = (Dimen) ((Bundle) store).getSerializable("INPUT_SCREEN_SIZE");
        if (screenSize == null)
            throw new AdParameterException("Can't calculate size. Screen size is missing");
        Dimen resizeDimen = (Dimen) ((Bundle) store)
                .getSerializable("INPUT_RESIZE_DIMEN");
        if (resizeDimen == null)
            throw new AdParameterException("Can't calculate size. Resize dimension is missing");
        // The result starts as a new Dimen built from resizeDimen. Each axis that is 0 or less, or
        // larger than the screen's, is replaced by the screen's, so resize 0x300 on a 1080x1920
        // screen yields 1080x300.
        Dimen expandedSize = new Dimen(resizeDimen);
        final int realWidth = resizeDimen.b;
        if (realWidth <= 0 || realWidth > screenSize.b)
            expandedSize.b = screenSize.b;
        final int realHeight = resizeDimen.c_3;
        if (realHeight <= 0 || realHeight > screenSize.c_3)
            expandedSize.c_3 = screenSize.c_3;
        putDimen("OUTPUT_EXPANDED_SIZE", expandedSize);
    }

    public final void calculateStatusBarVisibility() throws AdParameterException {
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        Dimen screenSize = (Dimen) ((Bundle) store).getSerializable("INPUT_SCREEN_SIZE");
        if (screenSize == null)
            throw new AdParameterException("Can't calculate status bar visibility. Screen size is missing");
        Dimen expandedSize = (Dimen) ((Bundle) store)
                .getSerializable("OUTPUT_EXPANDED_SIZE");
        if (expandedSize == null)
            throw new AdParameterException("Can't calculate status bar visibility. Calculated expand size is missing. Run calculateAndAddSize() first!");
        Dimen heightDimen = (Dimen) ((Bundle) store).getSerializable("INPUT_STATUS_BAR_HEIGHT");
        if (heightDimen == null)
            throw new AdParameterException("Can't calculate status bar visibility. Status bar height is missing");
        // Only the c_3 axis of the status bar Dimen is used, as its height.
        final int statusBarHeight = heightDimen.c_3;

        // The bar counts as visible when the height left over by the expanded size can hold it.
        // For example, 1920 - 1800 = 120 >= 75 gives true, while an expanded height equal to the
        // screen height leaves 0.
        final boolean showsStatusBar = screenSize.c_3 - expandedSize.c_3 >= statusBarHeight;
        if (store == null)
            throw new AdParameterException("Use start() to start building extra parameters");
        ((Bundle) store).putBoolean("OUTPUT_STATUS_BAR_VISIBILITY",
                showsStatusBar);
    }

}
