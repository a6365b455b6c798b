/*
 * Reads the rankings screen's navigation arguments from a Bundle, where categoryId is required and
 * non-null.
 */
package app.network

import android.os.Bundle
import androidx.navigation.NavArgs

data class RankingsFragmentArgs(
    val categoryId: String,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RankingsFragmentArgs {
            bundle.setClassLoader(RankingsFragmentArgs::class.java.getClassLoader())
            // A missing key and a key holding null both throw IllegalArgumentException with
            // distinct messages, so the returned args never lack an id.
            val categoryId: String?
            if (bundle.containsKey("categoryId")) {
                categoryId = bundle.getString("categoryId")
                if (categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }

            return RankingsFragmentArgs(categoryId)
        }
    }
}
