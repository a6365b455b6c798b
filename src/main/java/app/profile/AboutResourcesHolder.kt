/*
 * Wraps a single AboutResources instance in a holder class.
 */
package app.profile

class AboutResourcesHolder(
    val resources: AboutResources
)
