/*
 * Declares a Constants singleton object that has no members.
 */
package app.constants

object Constants
