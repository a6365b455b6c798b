/*
 * Supplies one shared exception that signals a failed Firebase task.
 */
package co.braterix.push.error

import com.google.firebase.FirebaseException

/**
 * Declared as an object, so every reference is the same instance.
 */
internal object FirebaseTaskNotSucceeded : FirebaseException("Firebase task failed.")
