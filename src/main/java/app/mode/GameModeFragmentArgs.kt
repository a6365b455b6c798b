/*
 * Reads a required, non-null categoryId string from a navigation Bundle and throws
 * IllegalArgumentException when the key is missing or its value is null.
 */
package app.mode

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameModeFragmentArgs(
  val categoryId: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameModeFragmentArgs {
      // The Bundle's class loader is set to this class's loader before any value is read.
      bundle.classLoader = GameModeFragmentArgs::class.java.classLoader
      val categoryId : String?
      if (bundle.containsKey("categoryId")) {
        categoryId = bundle.getString("categoryId")
        // A key that is present but holds null fails here, with a different message from an absent
        // key.
        if (categoryId == null) {
          throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
      }
      return GameModeFragmentArgs(categoryId)
    }
  }
}
