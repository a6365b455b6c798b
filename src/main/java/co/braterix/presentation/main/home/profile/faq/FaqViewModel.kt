/*
 * Declares the fragment's ViewModel, which holds no state or methods.
 */
package co.braterix.presentation.main.home.profile.faq

import androidx.lifecycle.ViewModel

class FaqViewModel : ViewModel() {

}
