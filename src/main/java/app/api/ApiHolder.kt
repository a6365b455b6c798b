/*
 * Wraps one AuthApi instance so it can be passed around as a single holder object.
 */
package app.api

import auth.network.AuthApi

class ApiHolder(val api: AuthApi)
