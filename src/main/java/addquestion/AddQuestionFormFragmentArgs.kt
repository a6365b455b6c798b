/*
 * Reads the add-question form's navigation arguments from a Bundle. It requires a non-null
 * categoryId string and throws IllegalArgumentException when the key is missing or holds null.
 */
package addquestion

import android.os.Bundle
import androidx.navigation.NavArgs

data class AddQuestionFormFragmentArgs(
    val categoryId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AddQuestionFormFragmentArgs {
            bundle.classLoader = AddQuestionFormFragmentArgs::class.java.classLoader
            val __categoryId: String?
            if (bundle.containsKey("categoryId")) {
                __categoryId = bundle.getString("categoryId")
                // A present key with a null value is rejected just like a missing key, so the
                // constructed categoryId is never null.
                if (__categoryId == null) {
                    throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
            }

            return AddQuestionFormFragmentArgs(categoryId = __categoryId)
        }
    }
}
