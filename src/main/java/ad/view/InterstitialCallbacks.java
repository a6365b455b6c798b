/*
 * Routes interstitial events back to one InterstitialContainerView. Click and leave commands are
 * broadcast as intents carrying BC_VIEW_ID to a receiver chosen by the logger adapter's kind. Kind
 * 12 uses the expand receiver and the view id of an ExpandAdController owner. Kind 13 and any
 * other kind use the interstitial receiver and the view id of an InterstitialAdController owner.
 * Removal, replacement and transition events go to the logger, closing clicks the container's
 * close control, and orientation and control visibility are delegated to the container.
 */
package ad.view;

import android.content.Intent;
import android.view.View;

import app.activity.ExpandAdController;
import app.activity.InterstitialAdController;
import app.billing2.AppServiceAdapter;
import animation.TransitionListener;
import broadcast.BroadcastIntents;
import broadcast.BroadcastState;
import app.image3.EmbeddedImageView;

import co.braterix.account.usecase.AccountUseCase;

import com.ixridor.sdk.controllers.k0_2;
import com.ixridor.sdk.controllers.l0_2;
import com.ixridor.sdk.controllers.m0_2;
import com.ixridor.sdk.controllers.n0_2;
import com.ixridor.sdk.controllers.o0_2;
import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.receivers.ExpandBCReceiver$Command;
import com.ixridor.sdk.receivers.InterstitialBCReceiver$Command;

/**
 * Handles container callbacks
 */
public final class InterstitialCallbacks implements TransitionListener, k0_2,
		m0_2, o0_2,
		l0_2, n0_2 {

	public final InterstitialContainerView controller;

	public InterstitialCallbacks(InterstitialContainerView controller) {
		this.controller = controller;
	}

	@Override
	public AdformEnum.OrientationType a() {
		return controller.orientationController.b;
	}

	@Override
	public void u() {

	}

	@Override
	public void onClose() {
		((EmbeddedImageView) controller.controls.d).performClick();
	}

	// Sends the click command to the receiver that matches the adapter kind
	@Override
	public void o() {
		// Unlike the other handlers, there is no null check here: the logger must be a non-null
		// AppServiceAdapter.
		AppServiceAdapter adapter = (AppServiceAdapter) controller.logger;
		switch (adapter.kind) {
			case 12: {
				// adapter.target must be an AccountUseCase, which sends the broadcast. The owner
				// must be an ExpandAdController, or the cast throws.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((ExpandAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(ExpandBCReceiver$Command.CLICK.getValue(),
						"com.ixridor.app.EXPAND_ONE_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
			case 13: {
				// Same as case 12, but the owner must be an InterstitialAdController and the
				// target is the interstitial receiver.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((InterstitialAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(InterstitialBCReceiver$Command.CLICK.getValue(),
						"com.ixridor.app.INTERSTITIAL_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
			default: {
				// Any other kind is handled exactly like kind 13.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((InterstitialAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(InterstitialBCReceiver$Command.CLICK.getValue(),
						"com.ixridor.app.INTERSTITIAL_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
		}
	}

	// Sends the leave command to the receiver that matches the adapter kind
	@Override
	public void s() {
		// Same dispatch as o(), but it sends the LEFT command instead of CLICK.
		AppServiceAdapter adapter = (AppServiceAdapter) controller.logger;
		switch (adapter.kind) {
			case 12: {
				// Kind 12 goes to the expand receiver, using the ExpandAdController owner's view
				// id.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((ExpandAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(ExpandBCReceiver$Command.LEFT.getValue(),
						"com.ixridor.app.EXPAND_ONE_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
			case 13: {
				// Kind 13 goes to the interstitial receiver, using the InterstitialAdController
				// owner's view id.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((InterstitialAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(InterstitialBCReceiver$Command.LEFT.getValue(),
						"com.ixridor.app.INTERSTITIAL_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
			default: {
				// Unknown kinds fall back to the interstitial receiver, as kind 13 does.
				AccountUseCase useCase = (AccountUseCase) adapter.target;
				String viewId = ((InterstitialAdController) adapter.owner).viewId;
				int counter = BroadcastState.counter;
				Intent intent = BroadcastIntents.create(InterstitialBCReceiver$Command.LEFT.getValue(),
						"com.ixridor.app.INTERSTITIAL_RECEIVER");
				intent.putExtra("BC_VIEW_ID", viewId);
				useCase.sendBroadcast(intent);
				break;
			}
		}
	}

	@Override
	public void d(boolean visible) {
		// Shows or hides the close control through the container's controls.
		controller.controls.d(visible);
	}

	@Override
	public void onViewAdded(View view) {

	}

	@Override
	public void onViewRemoved(View view) {
		// The logger may be null here; when present it must be an AppServiceAdapter.
		if (controller.logger != null) ((AppServiceAdapter) controller.logger).onAdHidden(null);
	}

	@Override
	public void setOrientation(final int orientationMode) {
		controller.setOrientation(orientationMode);
	}

	@Override
	public void onViewReplaced(View oldView, View newView) {
		// Makes the container visible, since AdContainerView starts it as GONE, before notifying
		// the logger.
		controller.setVisibility(View.VISIBLE);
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
