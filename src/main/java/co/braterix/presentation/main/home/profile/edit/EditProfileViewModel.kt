package co.braterix.presentation.main.home.profile.edit

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import co.braterix.base.android.navigation.Event
import app.action.ShowMessage
import co.braterix.file.FileUpload
import co.braterix.user.domain.model.User
import co.braterix.user.domain.usecase.profile.DownloadMyProfile
import co.braterix.user.domain.usecase.profile.UpdateProfile
import app.di.DataProvider
import dispatchers.DispatcherProvider
import file.FileFactory
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import photo.PhotoUtility
import picker.PickerLauncher

class EditProfileViewModel(
    dataProvider: DataProvider,
    val dispatcher: DispatcherProvider,
    val downloadMyProfileUseCase: DownloadMyProfile,
    val errorFactory: ErrorFactory,
    val fileFactory: FileFactory,
    val photoUtility: PhotoUtility,
    val resources: EditProfileResources,
    stateFactory: EditProfileStateFactory,
    val updateProfileUseCase: UpdateProfile
) : ViewModel(), DefaultLifecycleObserver {

    val selectedFile = MutableStateFlow<FileUpload?>(null)
    val selectedUri = MutableStateFlow<Uri?>(null)
    val saving = MutableStateFlow(false)
    /**
     * Until dataFlow first emits, state holds a blank name, no avatar and not saving. Eagerly
     * keeps state.value current, so updateMyProfile can read it without a collector. A picked
     * photo's uri takes the place of the user's avatarUrl.
     */
    val state = combine(dataProvider.dataFlow, selectedFile, selectedUri, saving) { user: User, file: FileUpload?, uri: Uri?, saving: Boolean
        -> EditProfileState(file, uri ?: user.avatarUrl, saving, user.displayName)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EditProfileState(null, null, false, ""))
    val exceptionHandler = ViewModelExceptionHandler(2)
    val pickerLauncher = PickerLauncher(this)
    val events = Channel<Event>()
    val eventFlow = events.receiveAsFlow()

    fun send(event: Event) {
        // Launched so callers need not suspend. The default Channel has no buffer, so each send
        // waits until the event is received.
        viewModelScope.launch { events.send(event) }
    }

    fun selectPhoto(uri: Uri) {
        // Both values change only after the stream opens; if openStream throws, the previous
        // selection stays.
        fileFactory.openStream(uri).let { selectedUri.value = uri; selectedFile.value = it }
    }

    fun updateMyProfile() {
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            saving.value = true
            // Saves a snapshot of the current state, so the name sent is the user's displayName.
            state.value.let { updateProfileUseCase(it.username, it.fileUpload) }
            saving.value = false
            send(ShowMessage(resources.context.getString(R.string.edit_profile_success_message)))
            // The next save sends a null file unless a new photo is picked. selectedUri is kept,
            // so the picked image stays shown.
            selectedFile.value = null
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            downloadMyProfileUseCase()
        }
    }
}
