/*
 * Holds one ApiHolder, exposed read-only through the network property.
 */
package app.social

import app.api.ApiHolder

class NetworkConfig(val network: ApiHolder)
