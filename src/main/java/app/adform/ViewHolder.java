/*
 * Mutable holder for one ad content view reference, which starts null.
 */
package app.adform;

import ad.view.AdContentView;

public final class ViewHolder {
    public AdContentView adView;
}
