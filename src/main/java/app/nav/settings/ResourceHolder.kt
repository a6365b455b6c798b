/*
 * Wraps one ErrorMessages instance in a read-only property and nothing more.
 */
package app.nav.settings

import errors.ErrorMessages

class ResourceHolder(val resources: ErrorMessages)
