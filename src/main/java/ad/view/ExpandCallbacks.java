/*
 * Routes events from the wrapper, loader and controls back to one ExpandContainerView. View
 * removal, replacement and transition start are reported to the container's logger. Close requests
 * click the container's close control, and orientation changes go to the container's
 * setOrientation.
 */
package ad.view;

import android.view.View;

import app.billing2.AppServiceAdapter;
import animation.TransitionListener;
import app.image3.EmbeddedImageView;

import com.ixridor.sdk.controllers.k0_2;
import com.ixridor.sdk.controllers.m0_2;
import com.ixridor.sdk.controllers.n0_2;
import com.ixridor.sdk.network.entities.AdformEnum;

/**
 * Handles container callbacks
 */
public final class ExpandCallbacks implements TransitionListener, k0_2, m0_2, n0_2 {

	public final ExpandContainerView controller;

	public ExpandCallbacks(ExpandContainerView controller) {
		this.controller = controller;
	}

	@Override
	public AdformEnum.OrientationType a() {
		return controller.orientationController.b;
	}

	@Override
	public void onViewAdded(View view) {

	}

	@Override
	public void onViewRemoved(View view) {
		// The logger may be null; when present it is cast to AppServiceAdapter, so it must be one.
		if (controller.logger != null) ((AppServiceAdapter) controller.logger).onAdHidden(null);
	}

	@Override
	public void u() {

	}

	/**
	 * Closing is done by clicking the close control, so it follows the same path as a tap on that
	 * control.
	 */
	@Override
	public void onClose() {
		((EmbeddedImageView) controller.expandController.d).performClick();
	}

	@Override
	public void setOrientation(final int orientationMode) {
		controller.setOrientation(orientationMode);
	}

	@Override
	public void onViewReplaced(View oldView, View newView) {
		if (controller.logger != null) ((AppServiceAdapter) controller.logger).onReceiverCommand();
	}

	@Override
	public View getView() {
		return controller;
	}

	@Override
	public void onTransitionStart(View oldView, View newView) {
		if (controller.logger != null) ((AppServiceAdapter) controller.logger).onAdClose();
	}
}
