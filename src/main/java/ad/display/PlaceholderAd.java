/*
 * A MediationAdManager built with both constructor arguments set to null.
 */
package ad.display;

import sas.mediation.MediationAdManager;

public final class PlaceholderAd extends MediationAdManager
{
    protected PlaceholderAd()
    {
        super(null, null);
    }
}
