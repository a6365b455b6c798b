/*
 * Holds a shared Moshi instance together with the unauthorized event channel holder.
 */
package app.network2

import app.events2.EventChannelHolder
import com.squareup.moshi.Moshi

class NetworkDependencies(val moshi: Moshi,
                          val unauthorized: EventChannelHolder)
