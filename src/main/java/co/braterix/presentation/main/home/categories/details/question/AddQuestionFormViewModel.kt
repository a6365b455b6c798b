/*
 * Backs a form for adding a quiz question to one category. The text fields, the optional image,
 * the consent state and an uploading flag each live in their own MutableStateFlow. These are
 * combined with the category from the queries into a single uiState. One-shot events such as
 * messages, browser links and the upload start are passed to the UI through a channel exposed as
 * events. The view model must be registered as a lifecycle observer so that onCreate can fill in
 * the consents text, and uploadQuestion sends the current fields before resetting them.
 */
package co.braterix.presentation.main.home.categories.details.question

import app.action.NavigateToBrowser
import app.action.NavigationEvent
import app.action.ShowMessage
import app.action.UploadStarted
import addquestion.AddQuestionDependencies
import addquestion.AddQuestionFormFragmentArgs
import addquestion.AddQuestionFormState
import addquestion.AddQuestionResources
import addquestion.ContextHolder
import addquestion.Params
import addquestion.QuestionAndAnswerState
import addquestion.QuestionImageState
import addquestion.QuestionRegulationsState
import android.net.Uri
import co.braterix.categories.domain.model.Category
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.categories.domain.usecase.question.UploadQuestion
import app.auth.ui.TermsTextFactory
import app.content.ContentStreamOpener
import contextholder.AppConfig
import dispatchers.DispatcherProvider
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import category.item.CategoryLabelState
import media.ImageInserter
import app.quiz.Params as QuizParams
import app.categories.data.CategoryQueries

/**
 * The saved state handle must already hold a non-null categoryId when this is constructed, because
 * uiState is built during initialization and reads it; otherwise construction throws
 * IllegalArgumentException.
 */
class AddQuestionFormViewModel(
    categoryQueries: CategoryQueries,
    private val config: AppConfig,
    private val consentsFactory: TermsTextFactory,
    private val dispatcher: DispatcherProvider,
    val errorFactory: AddQuestionResources,
    private val fileFactory: ContentStreamOpener,
    private val savedStateHandle: SavedStateHandle,
    val photoUtility: ImageInserter,
    private val resources: ContextHolder,
    stateFactory: AddQuestionDependencies,
    private val addQuestionUseCase: UploadQuestion,
) : ViewModel(), DefaultLifecycleObserver {

    /**
     * Consents checkboxes logic.
     */
    val regulationsStateFlow = MutableStateFlow(
        QuestionRegulationsState("", false)
    )

    /**
     * imageToUpload holds a stream opened from imageUri; this class closes a stream once it is
     * replaced or cleared.
     */
    private val imageState = MutableStateFlow(
        QuestionImageState(
            imageToUpload = null,
            imageUri = null,
            imageVisible = false,
            imageOrigin = ""
        )
    )

    /**
     * This exposes the same mutable object as imageState, not a read-only view, so writes from
     * outside also reach uiState.
     */
    val imageStateFlow = imageState

    private val questionState = MutableStateFlow(
        QuestionAndAnswerState(
            question = "",
            correctAnswer = "",
            incorrectAnswerFirst = "",
            incorrectAnswerSecond = "",
            incorrectAnswerThird = ""
        )
    )

    val qAndAStateFlow = questionState

    /**
     * Becomes true when an upload coroutine starts and is set back to false after the use case
     * returns.
     */
    val uploading = MutableStateFlow(false)

    /**
     * These sources must be declared above this property, since property initializers run in order
     * and combine reads them here. Combine emits only after every source has emitted once, so the
     * initial value below is shown until the category query produces its first item. Eagerly
     * starts collection at construction and keeps it for the lifetime of viewModelScope.
     */
    val uiState: StateFlow<AddQuestionFormState> =
        combine(
            flow = categoryQueries.query(getCategoryId()).map { it as Category },
            flow2 = imageStateFlow,
            flow3 = qAndAStateFlow,
            flow4 = regulationsStateFlow,
            flow5 = uploading,
            transform = ::Params,
        )
            .map { stateFactory.create(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = AddQuestionFormState(
                    CategoryLabelState(),
                    QuestionImageState(
                        imageToUpload = null,
                        imageUri = null,
                        imageVisible = false,
                        imageOrigin = ""
                    ),
                    QuestionAndAnswerState(
                        question = "",
                        correctAnswer = "",
                        incorrectAnswerFirst = "",
                        incorrectAnswerSecond = "",
                        incorrectAnswerThird = ""
                    ),
                    QuestionRegulationsState(
                        consentsText = "",
                        regulationsAccepted = false
                    ),
                    false,
                    false,
                    false
                )
            )

    private val exceptionHandler = ViewModelExceptionHandler(this)

    /**
     * A default Channel has no buffer, so each send suspends until the UI receives the event;
     * receiveAsFlow gives each event to only one collector.
     */
    private val eventChannel = Channel<NavigationEvent>()
    val events: Flow<NavigationEvent> = eventChannel.receiveAsFlow()

    fun clearImage() {
        // Both values are read before the state is cleared, so the old content can still be
        // deleted and its stream closed afterwards.
        val stream = imageState.value.imageToUpload
        val image = imageState.value.imageUri
        if (image != null) {
            fileFactory.resolver.delete(image, null, null)
        }
        imageState.update { state ->
            state.copy(imageToUpload = null, imageUri = null, imageVisible = false, imageOrigin = "")
        }
        // The stream is closed only after the state stops referring to it, so observers never see
        // a closed stream in state.
        stream?.stream?.close()
    }

    /**
     * Takes the cropped image picked from the gallery as the question image.
     */
    fun updateImageOutput(uri: Uri) {
        // The old stream is captured first and closed after the new one is stored; imageOrigin is
        // left unchanged here.
        val previous = imageState.value.imageToUpload
        imageState.update { state ->
            state.copy(imageToUpload = fileFactory.openStream(uri), imageUri = uri, imageVisible = true)
        }
        previous?.stream?.close()
    }

    // Reads the required, non-null "categoryId" navigation argument.
    private fun getCategoryId(): String {
        // Throws IllegalArgumentException when the key is absent; the next statement throws when
        // the key is present but holds null.
        require(savedStateHandle.contains("categoryId")) {
            "Required argument \"categoryId\" is missing and does not have an android:defaultValue"
        }
        val categoryId = savedStateHandle.get<String>("categoryId")
            ?: throw IllegalArgumentException("Argument \"categoryId\" is marked as non-null but was passed a null value")
        val arguments = AddQuestionFormFragmentArgs(categoryId)
        return arguments.categoryId
    }

    fun uploadQuestion() {
        // The start event is queued before the work begins, so the UI is told even if the upload
        // later fails.
        send(UploadStarted)
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            uploading.update { true }
            // The fields are snapshotted here, so edits made while the upload runs are not sent.
            val savedQuestionState: QuestionAndAnswerState = qAndAStateFlow.value
            val imageSI: QuestionImageState = imageStateFlow.value
            val quizParams = QuizParams(
                categoryId = getCategoryId(),
                question = savedQuestionState.question,
                correctAnswer = savedQuestionState.correctAnswer,
                incorrectAnswerFirst = savedQuestionState.incorrectAnswerFirst,
                incorrectAnswerSecond = savedQuestionState.incorrectAnswerSecond,
                incorrectAnswerThird = savedQuestionState.incorrectAnswerThird,
                imageOrigin = imageSI.imageOrigin,
                image = imageSI.imageToUpload
            )
            // If this throws, the remaining steps are skipped, so the message, the image reset and
            // the field reset happen only after success.
            addQuestionUseCase(quizParams)
            uploading.update { false }
            send(
                ShowMessage(
                    message = resources.context.getString(R.string.category_add_question_form_question_added)
                )
            )
            // This also deletes the picked image through the content resolver and closes its
            // stream, on the IO dispatcher.
            clearImage()
            questionState.update { state ->
                state.copy(
                    question = "",
                    correctAnswer = "",
                    incorrectAnswerFirst = "",
                    incorrectAnswerSecond = "",
                    incorrectAnswerThird = ""
                )
            }
        }
    }

    /**
     * Sending from a launched coroutine keeps callers from suspending while the channel waits for
     * a collector.
     */
    fun send(event: NavigationEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    /**
     * Passed as the regulations action of the consents text built in onCreate.
     */
    internal fun onRegulationsClicked() {
        send(NavigateToBrowser("https://company.example/terms/"))
    }

    internal fun onPrivacyClicked() {
        send(NavigateToBrowser("https://company.example/privacy/"))
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // The text is built once per onCreate; regulationsAccepted is kept as it is, and only the
        // text is replaced.
        val consentsText = consentsFactory.buildTermsText(
            regulationsAction = ::onRegulationsClicked,
            privacyAction = ::onPrivacyClicked
        )
        regulationsStateFlow.update { state: QuestionRegulationsState ->
            state.copy(
                consentsText = consentsText
            )
        }
    }
}
