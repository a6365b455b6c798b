package gamefinished

import androidx.fragment.app.Fragment

/**
 * The fragment a screen navigates from, with the helper holding its context.
 */
class GameFinishedNavigator(val fragment: Fragment, val helper: GameFinishedHelper)
