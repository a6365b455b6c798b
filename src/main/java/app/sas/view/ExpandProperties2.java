/*
 * Holds the expand size and the custom-close flag, with zero size and no custom close by default,
 * overwritten from a JSON string.
 */
package app.sas.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The expand properties.
 **/
public final class ExpandProperties2 {
  public boolean configured;

  public boolean useCustomClose;

  public int height;

  public int width;

  /**
   * Create a default configuration.
   */
  public ExpandProperties2() {
    width = 0;
    height = 0;
    useCustomClose = false;
    configured = true;
  }

  public void applyJson(final String json) throws JSONException {
    final JSONObject expandProperty = new JSONObject(json);
    width = expandProperty.optInt("width", width);
    height = expandProperty.optInt("height", height);
    useCustomClose = expandProperty.optBoolean("useCustomClose", useCustomClose);
    // Set true in both the constructor and here, so it is true for every instance; keys missing
    // from the JSON keep their current values.
    configured = true;
  }

}
