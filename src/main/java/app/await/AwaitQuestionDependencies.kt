/*
 * Groups a SavedStateHandle with a ContextHolder so both pass as one value.
 */
package app.await

import androidx.lifecycle.SavedStateHandle

class AwaitQuestionDependencies(
    val handle: SavedStateHandle,
    val resources: ContextHolder
)
