/*
 * Backs the edit-profile screen by combining the observed user with a locally chosen photo, its
 * URI and a saving flag into one state. Picking a photo opens a stream for it. Saving sends the
 * name and upload from the current state to the update use case on the IO dispatcher, then reports
 * success through a one-shot event channel. As a lifecycle observer, it starts a profile download
 * in onCreate.
 */
package co.braterix.presentation.main.home.profile.edit

import android.net.Uri
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.braterix.R
import app.action.NavigationEvent as Event
import app.action.ShowMessage
import media.NamedStream as FileUpload
import app.userdata.UserCache
import co.braterix.user.domain.usecase.profile.DownloadMyProfile
import co.braterix.user.domain.usecase.profile.UpdateProfile
import usecases.ProfileRepository
import dispatchers.DispatcherProvider
import app.content.ContentStreamOpener
import app.editprofile.EditProfileNavigator
import app.editprofile.EditProfileResources
import app.editprofile.EditProfileState
import app.login.ViewModelExceptionHandler
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import media.ImageInserter

class EditProfileViewModel(
    dataProvider: ProfileRepository,
    val dispatcher: DispatcherProvider,
    val downloadMyProfileUseCase: DownloadMyProfile,
    val errorFactory: EditProfileResources,
    val fileFactory: ContentStreamOpener,
    val photoUtility: ImageInserter,
    val resources: EditProfileNavigator,
    stateFactory: EditProfileStateFactory,
    val updateProfileUseCase: UpdateProfile
) : ViewModel(), DefaultLifecycleObserver {

    val selectedFile = MutableStateFlow<FileUpload?>(null)
    val selectedUri = MutableStateFlow<Uri?>(null)
    val saving = MutableStateFlow(false)
    /**
     * A chosen URI replaces the user's avatarUrl. For example, with uri null and avatarUrl "a" the
     * state shows "a", and once a photo is picked it shows the photo's URI. Eager sharing keeps
     * state.value current for updateMyProfile, and the initial value holds until all four sources
     * have emitted.
     */
    val state = combine(dataProvider.observeUser(), selectedFile, selectedUri, saving) { user: UserCache, file: FileUpload?, uri: Uri?, saving: Boolean
        -> EditProfileState(file, uri ?: user.avatarUrl, saving, user.name)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, EditProfileState(null, null, false, ""))
    val exceptionHandler = ViewModelExceptionHandler(this)
    /**
     * receiveAsFlow hands each event to only one collector. send() launches a coroutine, so
     * callers never suspend while the channel waits for a receiver.
     */
    val events = Channel<Event>()
    val eventFlow = events.receiveAsFlow()

    fun send(event: Event) {
        viewModelScope.launch { events.send(event) }
    }

    /**
     * The old stream is closed only after the new one is opened and published, so the state never
     * points at a closed stream. If openStream throws, the previous selection stays open and
     * selected.
     */
    fun selectPhoto(uri: Uri) {
        val previous = selectedFile.value
        fileFactory.openStream(uri).let { selectedUri.value = uri; selectedFile.value = it }
        previous?.stream?.close()
    }

    fun updateMyProfile() {
        // If the use case throws, the exception goes to exceptionHandler and none of the later
        // steps run.
        viewModelScope.launch(exceptionHandler + dispatcher.io) {
            saving.value = true
            // Reads one snapshot, so the name and upload both come from the same combined state.
            state.value.let { updateProfileUseCase(it.username, it.avatarToUpload) }
            saving.value = false
            send(ShowMessage(resources.context.getString(R.string.edit_profile_success_message)))
            // After a successful save, the upload stream is closed and cleared. selectedUri is
            // kept, so the screen still shows the chosen image.
            selectedFile.value?.stream?.close()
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
