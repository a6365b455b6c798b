/*
 * Holds where and how the close control is placed, starting from defaults and overwritten key by
 * key from a JSON string; PlacementTask reads the position and the allowOffscreen flag.
 */
package app.sas.view;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Configuration properties from the close object placement.
 **/
public final class CloseProperties {

  public boolean allowOffscreen;

  /**
   * Read by PlacementTask: "none" skips close-button placement, and the known names map to
   * position codes.
   */
  public String customClosePosition;

  public int height;

  public int offsetX;

  public int offsetY;

  public int width;

  /**
   * Create a default configuration.
   */
  public CloseProperties() {
    height = -1;
    width = -1;
    customClosePosition = "top-right";
    offsetX = 0;
    offsetY = 0;
    allowOffscreen = true;
  }

  public void applyJson(final String json) throws JSONException {
    // Parsing happens first, so malformed JSON throws before any field changes, and keys that are
    // absent keep their current values.
    final JSONObject closeProperty = new JSONObject(json);
    width = closeProperty.optInt("width", width);
    height = closeProperty.optInt("height", height);
    customClosePosition = closeProperty.optString("customClosePosition", customClosePosition);
    offsetX = closeProperty.optInt("offsetX", offsetX);
    offsetY = closeProperty.optInt("offsetY", offsetY);
    allowOffscreen = closeProperty.optBoolean("allowOffscreen", allowOffscreen);
  }

}
