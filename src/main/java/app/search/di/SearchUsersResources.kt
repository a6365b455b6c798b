/*
 * Holds an ErrorMessages instance under the name resources and does nothing else.
 */
package app.search.di

import errors.ErrorMessages

class SearchUsersResources(val resources: ErrorMessages)
