/*
 * Contract for turning a raw string into an AdServingResult, which may throw parse or I/O
 * exceptions.
 */
package app.ads.network;

import com.ixridor.sdk.network.exceptions.AdParseException;

import java.io.IOException;

public interface AdParser {
    AdServingResult parse(String str) throws AdParseException, IOException;
}
