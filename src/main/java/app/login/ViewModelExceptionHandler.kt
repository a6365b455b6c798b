/*
 * Turns uncaught coroutine failures from a set of screen view models into a user-facing message
 * and a reset of that screen's busy state. Each public constructor pairs the wrapped object with a
 * fixed index, and handleException switches on that index, casts the stored object back to its
 * type and hands the exception to Log2.instance.logError. It then picks a message by exception
 * class and, for BadRequestException, by its error code. Finally it sends a ShowMessage event and
 * clears the model's progress flag or form field. The handler is a CoroutineContext element keyed
 * by CoroutineExceptionHandler, so it takes effect once placed in a scope's or launch's context.
 */
package app.login

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.update
import app.action.DismissDialog
import app.action.ShowMessage
import coil.ImageLoader
import logging.Log2
import co.braterix.R
import co.braterix.network.ErrorType
import co.braterix.network.BadRequestException
import co.braterix.network.UnauthorizedException
import co.braterix.presentation.main.auth.login.form.LoginFormViewModel
import co.braterix.presentation.main.auth.password.ResetPasswordViewModel
import co.braterix.presentation.main.auth.registration.RegistrationFormViewModel
import co.braterix.presentation.main.common.billing.BillingViewModel
import co.braterix.presentation.main.game.finish.GameFinishedViewModel
import co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel
import co.braterix.presentation.main.home.categories.CategoriesViewModel
import co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel
import co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel
import co.braterix.presentation.main.home.friends.FriendsViewModel
import co.braterix.presentation.main.home.friends.search.SearchUsersViewModel
import co.braterix.presentation.main.home.profile.ProfileViewModel
import co.braterix.presentation.main.home.profile.about.AboutViewModel
import co.braterix.presentation.main.home.profile.edit.EditProfileViewModel
import co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel
import co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel
import co.braterix.presentation.main.home.profile.settings.SettingsViewModel
import co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel
import co.braterix.presentation.main.home.profile.vouchers.VouchersViewModel
import java.net.UnknownHostException

// Shared coroutine exception handler; viewModelIndex selects the branch for the wrapped object.
class ViewModelExceptionHandler private constructor(
    @JvmField val viewModelIndex: Int,
    @JvmField val viewModel: Any,
) : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Every typed constructor fixes the index that handleException matches, and the private
     * primary constructor can only be reached through them, so index and runtime type always
     * agree. A new model needs its own constructor with an unused index plus a matching branch;
     * pairing an index with the wrong type would make that branch's cast throw ClassCastException
     * inside the handler.
     */
    constructor(model: LoginFormViewModel) : this(0, model)
    constructor(model: ResetPasswordViewModel) : this(1, model)
    constructor(model: RegistrationFormViewModel) : this(2, model)
    constructor(model: BillingViewModel) : this(3, model)
    constructor(model: GameFinishedViewModel) : this(4, model)
    constructor(model: ReportQuestionViewModel) : this(5, model)
    constructor(model: CategoriesViewModel) : this(6, model)
    constructor(model: CategoryDetailsViewModel) : this(7, model)
    constructor(model: AddQuestionFormViewModel) : this(8, model)
    constructor(model: FriendsViewModel) : this(9, model)
    constructor(model: SearchUsersViewModel) : this(10, model)
    constructor(model: ProfileViewModel) : this(11, model)
    constructor(model: AboutViewModel) : this(12, model)
    constructor(model: EditProfileViewModel) : this(13, model)
    constructor(model: InvitationsViewModel) : this(14, model)
    constructor(model: ReportUserDialogViewModel) : this(15, model)
    constructor(model: SettingsViewModel) : this(16, model)
    constructor(model: RemoveAccountDialogViewModel) : this(17, model)
    constructor(model: VouchersViewModel) : this(18, model)
    /**
     * Index 19 wraps an ImageLoader rather than a view model, and its branch is empty, so failures
     * routed here are neither logged nor shown.
     */
    constructor(imageLoader: ImageLoader) : this(19, imageLoader)

    /**
     * Most branches build the message in three tiers: API error codes from BadRequestException,
     * then UnauthorizedException, then UnknownHostException. Anything else, such as a
     * SocketTimeoutException, which is not an UnknownHostException, falls to the unknown-error
     * message.
     */
    override fun handleException(
        context: CoroutineContext,
        exception: Throwable,
    ) {
        // There is no else branch, but every index the constructors can produce, 0 through 19, has
        // a case.
        when (viewModelIndex) {
            // Login form: for example, a BadRequestException with error NOT_FOUND shows
            // login_form_user_invalid_credentials, while a DNS failure raising
            // UnknownHostException shows the network message from errorFactory.errorResources.
            0 -> {
                Log2.instance.logError(exception)
                val model = viewModel as LoginFormViewModel
                val errorResources = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> {
                        when (exception.error) {
                            // WRONG_PASSWORD and NOT_FOUND share one string, so the form shows the
                            // same text whether the account is missing or the password is wrong.
                            ErrorType.WRONG_PASSWORD, ErrorType.NOT_FOUND -> errorResources.resources.context
                                .getString(R.string.login_form_user_invalid_credentials)
                            ErrorType.EMAIL_NOT_VERIFIED -> errorResources.resources.context
                                .getString(R.string.login_form_email_not_verified)
                            ErrorType.USER_TEMPORARY_DISABLED -> errorResources.resources.context
                                .getString(R.string.login_form_user_temporary_disabled)
                            else -> errorResources.errorResources.getUnknownErrorMessage()
                        }
                    }
                    is UnauthorizedException -> errorResources.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorResources.errorResources.getNetworkErrorMessage()
                    else -> errorResources.errorResources.getUnknownErrorMessage()
                }
                // The message is sent before resetState runs, and the password is blanked last.
                model.sendEvent(ShowMessage(message))
                model.resetState()
                // copy keeps every other form field as typed and only empties password, so the
                // user must retype it after any failure.
                model.mutableFormState.update { it.copy(password = "") }
            }

            // Reset password: every BadRequestException maps to reset_password_form_error,
            // whatever its error code.
            1 -> {
                Log2.instance.logError(exception)
                val model = viewModel as ResetPasswordViewModel
                val errorMessages = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> errorMessages.resources.context
                        .getString(R.string.reset_password_form_error)
                    is UnauthorizedException -> errorMessages.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorMessages.errorResources.getNetworkErrorMessage()
                    else -> errorMessages.errorResources.getUnknownErrorMessage()
                }
                // This model delivers the event through dispatch rather than send.
                model.dispatch(ShowMessage(message))
                // Hiding progress lets the form be submitted again; without it the progress
                // indicator would stay visible after a failed request.
                model.mutableState.update { it.copy(progressVisible = false) }
            }

            // Registration: VALIDATION_ERROR and USER_ALREADY_EXIST_EMAIL get their own strings.
            // Other codes fall back to registration_form_error, not to the shared unknown-error
            // message.
            2 -> {
                Log2.instance.logError(exception)
                val model = viewModel as RegistrationFormViewModel
                val errorMessages = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.VALIDATION_ERROR -> errorMessages.resources.context
                            .getString(R.string.registration_form_validation_error)
                        ErrorType.USER_ALREADY_EXIST_EMAIL -> errorMessages.resources.context
                            .getString(R.string.registration_form_user_already_exist)
                        else -> errorMessages.resources.context
                            .getString(R.string.registration_form_error)
                    }

                    is UnauthorizedException -> errorMessages.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorMessages.errorResources.getNetworkErrorMessage()
                    else -> errorMessages.errorResources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.resetState()
                // As in the login branch, only password is cleared in uiState after resetState,
                // keeping the other entered fields.
                model.uiState.update { it.copy(password = "") }
            }

            // Billing: only a message is sent; no state flow is touched here.
            3 -> {
                Log2.instance.logError(exception)
                val model = viewModel as BillingViewModel
                val errorMessages = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> {
                        when (exception.error) {
                            // INVALID_PAYMENT_DATA and PAYMENT_ALREADY_USED map to payment
                            // strings; any other code gives the unknown-error message.
                            ErrorType.INVALID_PAYMENT_DATA ->
                                errorMessages.resources.context
                                    .getString(R.string.payment_verification_error)

                            ErrorType.PAYMENT_ALREADY_USED ->
                                errorMessages.resources.context
                                    .getString(R.string.payment_already_registered_error)

                            else -> errorMessages.errorResources.getUnknownErrorMessage()
                        }
                    }

                    is UnauthorizedException -> errorMessages.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorMessages.errorResources.getNetworkErrorMessage()
                    else -> errorMessages.errorResources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // Game finished: this factory exposes its messages through a property named resource,
            // not resources or errorResources.
            4 -> {
                Log2.instance.logError(exception)
                val model = viewModel as GameFinishedViewModel
                val errorResources = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        // A bad request with UNABLE_TO_AUTH shows the same auth message as an
                        // UnauthorizedException.
                        ErrorType.UNABLE_TO_AUTH -> errorResources.resource.getAuthErrorMessage()
                        else -> errorResources.resource.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> errorResources.resource.getAuthErrorMessage()
                    is UnknownHostException -> errorResources.resource.getNetworkErrorMessage()
                    else -> errorResources.resource.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                // Only progressVisible changes; the rest of summaryState is kept by copy.
                model.summaryState.update { it.copy(progressVisible = false) }
            }

            // Report question: after the message, sending is forced to false so the report can be
            // retried.
            5 -> {
                Log2.instance.logError(exception)
                val model = viewModel as ReportQuestionViewModel
                val errorResource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> errorResource.errorResources.getAuthErrorMessage()
                        else -> errorResource.errorResources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> errorResource.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorResource.errorResources.getNetworkErrorMessage()
                    else -> errorResource.errorResources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                // update with a constant ignores the previous value, so the flag ends false even
                // if it was already false.
                model.sending.update { false }
            }

            // Categories: the message is the only effect; no loading flag is reset in this branch.
            6 -> {
                Log2.instance.logError(exception)
                val model = viewModel as CategoriesViewModel
                val errorResource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> errorResource.resources.getAuthErrorMessage()
                        else -> errorResource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> errorResource.resources.getAuthErrorMessage()
                    is UnknownHostException -> errorResource.resources.getNetworkErrorMessage()
                    else -> errorResource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // Category details: same mapping as categories, with no state change beyond the event.
            7 -> {
                Log2.instance.logError(exception)
                val model = viewModel as CategoryDetailsViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // Add question form: same mapping, then the uploading flag is cleared.
            8 -> {
                Log2.instance.logError(exception)
                val model = viewModel as AddQuestionFormViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                // Clearing uploading after the message ends the upload state whatever exception
                // arrived.
                model.uploading.update { false }
            }

            // Friends: same mapping, then loadingState is set to false.
            9 -> {
                Log2.instance.logError(exception)
                val model = viewModel as FriendsViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.loadingState.update { false }
            }

            // Search users follows the friends branch exactly, including the loadingState reset.
            10 -> {
                Log2.instance.logError(exception)
                val model = viewModel as SearchUsersViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.loadingState.update { false }
            }

            // Profile: unlike the other branches, loading is cleared before the message is built.
            // The flag is therefore reset even if building or sending the message throws.
            11 -> {
                Log2.instance.logError(exception)
                val model = viewModel as ProfileViewModel
                model.loading.update { false }
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // About: after the message, loading is set to false.
            12 -> {
                Log2.instance.logError(exception)
                val model = viewModel as AboutViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        // This branch maps UNABLE_TO_AUTH to the authorization message
                        // (authorization_api_error). Any other bad request, including
                        // UNEXPECTED_SERVER_ERROR, shows the unknown message here.
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()

                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.loading.update { false }
            }

            // Edit profile: every BadRequestException maps to edit_profile_error, and the saving
            // flag is cleared afterwards.
            13 -> {
                Log2.instance.logError(exception)
                val model = viewModel as EditProfileViewModel
                val errorMessages = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> errorMessages.resources.context
                        .getString(R.string.edit_profile_error)
                    is UnauthorizedException -> errorMessages.errorResources.getAuthErrorMessage()
                    is UnknownHostException -> errorMessages.errorResources.getNetworkErrorMessage()
                    else -> errorMessages.errorResources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.saving.update { false }
            }

            // Invitations: loading is ended through the model's hideLoading method rather than a
            // direct flow update.
            14 -> {
                Log2.instance.logError(exception)
                val model = viewModel as InvitationsViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.hideLoading()
            }

            // Report user dialog: the state change and dialog dismissal happen before the message
            // is chosen.
            15 -> {
                Log2.instance.logError(exception)
                val model = viewModel as ReportUserDialogViewModel
                // The state is set to buttonEnabled true and cancelEnabled false before
                // DismissDialog is sent. The ShowMessage event follows the dismissal.
                model.mutableUiState.update { it.copy(buttonEnabled = true, cancelEnabled = false) }
                model.send(DismissDialog)
                val errorMessages = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> errorMessages.resources.getAuthErrorMessage()
                        else -> errorMessages.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> errorMessages.resources.getAuthErrorMessage()
                    is UnknownHostException -> errorMessages.resources.getNetworkErrorMessage()
                    else -> errorMessages.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // Settings: every BadRequestException maps to the unknown-error message, whatever its
            // code, and loggingOut is reset.
            16 -> {
                Log2.instance.logError(exception)
                val model = viewModel as SettingsViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> resource.resources.getUnknownErrorMessage()
                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.loggingOut.update { false }
            }

            // Remove account dialog: the same mapping as settings, and inProgress is set to false.
            17 -> {
                Log2.instance.logError(exception)
                val model = viewModel as RemoveAccountDialogViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> resource.resources.getUnknownErrorMessage()
                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
                model.inProgress.update { false }
            }

            // Vouchers: only a message is sent; no loading state is reset here.
            18 -> {
                Log2.instance.logError(exception)
                val model = viewModel as VouchersViewModel
                val resource = model.errorFactory
                val message = when (exception) {
                    is BadRequestException -> when (exception.error) {
                        ErrorType.UNABLE_TO_AUTH -> resource.resources.getAuthErrorMessage()
                        else -> resource.resources.getUnknownErrorMessage()
                    }

                    is UnauthorizedException -> resource.resources.getAuthErrorMessage()
                    is UnknownHostException -> resource.resources.getNetworkErrorMessage()
                    else -> resource.resources.getUnknownErrorMessage()
                }
                model.send(ShowMessage(message))
            }

            // viewModel is not read or cast in this branch, so the stored ImageLoader is never
            // used.
            19 -> {
                // The image loader's exceptions are ignored.
            }
        }
    }
}
