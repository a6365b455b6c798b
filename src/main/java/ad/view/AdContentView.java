/*
 * Abstract RelativeLayout for ad content that holds its position, size, visibility flag and
 * viewable percentage. Subclasses set themselves up in onInit and apply changes through
 * applyProperties. The lifecycle hooks do nothing by default.
 */
package ad.view;

import android.content.Context;
import android.widget.RelativeLayout;

import com.ixridor.sdk.entities.Point;
import com.ixridor.sdk.network.entities.Dimen;

public abstract class AdContentView extends RelativeLayout {

	public Point currentPosition = new Point(0, 0);
	public Dimen size = new Dimen(0, 0);
	public boolean visible = false;
	public int viewablePercentage;

	public AdContentView(Context context) {
		super(context);
		// onInit runs inside the RelativeLayout constructor chain, so a subclass's own field
		// initializers have not run yet when it is called.
		onInit();
	}

	public abstract void onLayoutReady();

	public abstract void onInit();

	public void onShow() {

	}

	public void onHide() {

	}

	public void resetVisible() {
		visible = false;
	}

	public void onResume() {

	}

	public void onPause() {

	}

	public void onDestroy() {

	}

	public abstract void applyProperties(int... value);

	public void setCurrentPosition(Point val) {
		currentPosition = val;
	}

	/**
	 * Unlike setCurrentPosition, this also pushes the change at once through applyProperties(0).
	 */
	public void setCurrentPositionWithUpdate(Point val) {
		currentPosition = val;
		applyProperties(0);
	}

	public void setSize(Dimen size) {
		this.size = size;
	}

	/**
	 * The base version ignores its argument and leaves the visible field unchanged.
	 */
	public void setVisibleState(boolean visible) {

	}

	public void setViewablePercentage(int val) {
		viewablePercentage = val;
	}
}
