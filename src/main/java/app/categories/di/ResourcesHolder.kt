/*
 * Wraps ErrorMessages so it can be supplied as a single dependency.
 */
package app.categories.di

import errors.ErrorMessages

class ResourcesHolder(val resources: ErrorMessages)
