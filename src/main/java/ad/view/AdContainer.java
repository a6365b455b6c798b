package ad.view;

import com.ixridor.sdk.network.entities.AdformEnum;
import com.ixridor.sdk.network.entities.Dimen;

/**
 * Contract for ad containers
 */
public interface AdContainer {

	/**
	 * Gets fullScreenSize. FullScreen contains whole display size
	 *
	 * @return Display size
	 */
	Dimen getFullScreenSize();

	/**
	 * Maximal Dimen for ad container
	 *
	 * @return Maximal ad size
	 */
	Dimen getMaxSize();

	/**
	 * Defines placement type
	 *
	 * @return Ad placement type
	 */
	AdformEnum.PlacementType getPlacementType();

	/**
	 * Returns current state of container
	 */
	AdformEnum.State getState();

	/**
	 * Both ExpandContainerView and InterstitialContainerView implement this as a no-op.
	 */
	void onLayoutReady();

}
