package app.invitations

import androidx.fragment.app.Fragment
import app.action.FragmentNavigator

/**
 * Navigator for the invitations screen, adding nothing to FragmentNavigator's behaviour.
 */
class InvitationsNavigator(fragment: Fragment) : FragmentNavigator(fragment)
