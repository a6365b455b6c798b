package app.profile.ui

/**
 * Two use cases of one role: primary for your own profile, secondary for another user's.
 */
class UseCasePair<P, S>(val primary: P, val secondary: S)
