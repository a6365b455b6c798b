/*
 * Declares an injectable ViewModel that holds no state or behaviour of its own.
 */
package co.braterix.presentation.main.home.categories

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class HomeCategoriesViewModel
@Inject
constructor() : ViewModel()
