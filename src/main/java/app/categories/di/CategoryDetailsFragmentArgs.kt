/*
 * Rebuilds the screen arguments from a Bundle and fails with IllegalArgumentException unless it
 * holds a non-null categoryId string.
 */
package app.categories.di

import android.os.Bundle
import androidx.navigation.NavArgs

data class CategoryDetailsFragmentArgs(
    val categoryId: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CategoryDetailsFragmentArgs {
            // The class loader is set before reading so the Bundle unparcels values with this
            // app's classes.
            bundle.classLoader = CategoryDetailsFragmentArgs::class.java.classLoader
            // A missing key and a key mapped to null are told apart, each with its own message.
            return if (bundle.containsKey("categoryId")) {
                val categoryId = bundle.getString("categoryId")
                    ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value.")
                CategoryDetailsFragmentArgs(categoryId)
            } else throw IllegalArgumentException("Required argument \"categoryId\" is missing and does not have an android:defaultValue")
        }
    }
}
