/*
 * Builds GMA-domain error events for the SCAR adapter by passing an event type, an optional
 * message and extra parameters to ScarEvent. Two factory methods create the query-not-found and
 * ad-not-loaded errors from an AdIdentity.
 */
package com.unity3d.scar.adapter.common;

import scar.AdIdentity;

public final class ScarAdError extends ScarEvent {
  public ScarAdError(GMAEvent gmaEvent, Object... params) {
    super(gmaEvent, null, params);
  }

  public ScarAdError(
          GMAEvent gmaEvent, String message, Object... params) {
    super(gmaEvent, message, params);
  }

  @Override
  public final String getDomain() {
    return "GMA";
  }

  /**
   * The formatted message is passed as the event message and again as the last parameter, after
   * the placement id and metadata; a null realAdIdentity throws NullPointerException.
   */
  public static ScarAdError createQueryNotFoundError(AdIdentity realAdIdentity) {
    String errorMessage =
            String.format("Missing queryInfoMetadata for ad %s", realAdIdentity.placementId);
    return new ScarAdError(
            GMAEvent.QUERY_NOT_FOUND_ERROR,
            errorMessage,
            realAdIdentity.placementId,
            realAdIdentity.metadata,
            errorMessage);
  }

  public static ScarAdError createAdNotLoadedError(AdIdentity realAdIdentity) {
    String message =
            String.format(
                    "Cannot show ad that is not loaded for placement %s", realAdIdentity.placementId);
    return new ScarAdError(
            GMAEvent.AD_NOT_LOADED_ERROR,
            message,
            realAdIdentity.placementId,
            realAdIdentity.metadata,
            message);
  }

}
