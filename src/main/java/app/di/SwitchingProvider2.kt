/*
 * Builds fragment-level objects on request: get() switches on the integer id fixed at construction
 * and returns the object for that id, drawing on the fragment component's fragment and providers,
 * the application component's providers and context, and one provider from the activity component.
 * Most ids construct a new object on every call, while ids 41, 48 and 56 return the fragment
 * itself cast to a screen type. Branches that need another object call get() on the matching
 * fragment-component provider, so ids depend on one another; for example, id 10 pulls a
 * GameFinishedHelper, the type id 11 constructs. Unknown ids end in an AssertionError.
 */
package app.di

import addquestion.ContextHolder as AddQuestionFormContextHolder
import addquestion.AddQuestionFormFragmentBinding
import ads.InterstitialAdsCoordinator
import android.content.res.Resources
import android.media.MediaPlayer
import com.facebook.CallbackManager
import com.facebook.login.LoginManager
import javax.inject.Provider
import app.categories2.CategoriesNavigation
import app.categories2.FastAdapterSupplier
import app.categories2.FeedContextHolder
import app.categories2.MainAdapterSupplier
import app.categories.di.CategoryDetailsFragmentBinding
import app.mode.ChildFragmentAdapter
import co.braterix.R
import co.braterix.base.android.photo.PickFromGalleryRequest
import co.braterix.base.android.photo.TakePhotoRequest
import co.braterix.base.android.photo.cropper.CropLauncher
import co.braterix.common.ui.search.SearchToolbar
import co.braterix.presentation.main.home.friends.FriendsFragment
import co.braterix.presentation.main.home.profile.ProfileFragment
import co.braterix.presentation.main.home.profile.edit.EditProfileFragment
import co.braterix.user.persistence.user.UserPersistence
import app.question.DialogHolder
import app.question.FragmentGameNavigator
import app.editprofile.EditProfileFragmentWrapper
import app.editprofile.EditProfileMenuController
import app.editprofile.EditProfileNavigator
import profile.EditProfileFragmentNavigator
import app.faq.FaqContextHolder
import app.faq.FaqResources
import dialog.FragmentResources
import app.friends.FriendsAdapterSupplier
import app.friends.ContextHolder as FriendsContextHolder
import app.friends.FriendsFragmentNavigator
import app.friends.FriendsMenuHolder
import app.friends.model.FragmentDependencies
import gamefinished.GameFinishedHelper
import gamefinished.GameFinishedNavigator
import contextholder.ContextHolder as CropContextHolder
import app.invitations.AdapterSupplier as InvitationsAdapters
import app.invitations.InvitationsNavigator
import app.login2.LoginFragmentHelper
import app.login.LoginFormNavigation
import navigation2.ContextHolder
import navigation2.FacebookLoginSession
import navigation2.LoginFragmentNavigator
import app.gamefinished.FragmentNavigation
import app.gamefinished.NavigationResources
import networkerror.ReportUserNavigator
import app.navigation.AdapterSupplier
import app.navigation.NotificationsPagerAdapter
import app.pagination.PaginationAdapterSupplier
import app.profile.ui.AndroidContextResources
import app.profile.ui.GameFinishedUseCasesSupplier
import app.profile.ui.RankAdapters
import app.profile.ui.FragmentHolder
import app.profile.ui.ProfilePopupHelper
import vouchers.VouchersAdapter
import app.profile.FragmentDelegate
import app.gameinit.GameInitFragmentWrapper
import app.report.FragmentHelper
import app.report.QuestionsAdapterHolder
import app.network.RankingsAdapters
import app.network.ContextHolder as RankingsContextHolder
import app.network.RankingsFragmentDelegate
import registration.RegistrationFragmentHost
import resetpassword.ResetPasswordFragmentBinding
import deeplink.ResourceProvider
import app.auth.ui.FragmentScreen
import app.search.di.SearchUsersAdapters
import app.search.di.SearchUsersFragmentWrapper
import removal.RemoveAccountDelegate
import sound.SoundCompletionListener
import sound.Sounds
import app.await.FragmentViewBindingProperty

/**
 * No result is stored here, so each get() call runs its branch again and builds afresh.
 */
class SwitchingProvider2(@JvmField val component: AppComponent, @JvmField val module: ActivityComponent, @JvmField val fragmentModule: FragmentComponent, @JvmField val id: Int): Provider<Any> {

    override fun get(): Any {

        // The components are read into locals once, so every branch below uses the same
        // references.
        val componentLocal = component
        val moduleLocal = module
        val fragmentModuleLocal = fragmentModule

        // Ids run from 0 to 73 without gaps; any other value, negatives included, reaches the else
        // branch and throws an AssertionError that carries the id.
        when (id) {

            // Ids 0, 1 and 3 only wrap the fragment; id 2 also takes two Facebook objects from the
            // application component.
            0 -> return LoginFormNavigation(fragmentModuleLocal.fragment)

            1 -> return LoginFragmentHelper(fragmentModuleLocal.fragment)

            // The casts expect the application providers to yield a CallbackManager and a
            // LoginManager; any other type throws ClassCastException here.
            2 -> return FacebookLoginSession(
                componentLocal.facebookClient.get() as CallbackManager,
                fragmentModuleLocal.fragment,
                componentLocal.facebookLogin.get() as LoginManager
            )

            3 -> return LoginFragmentNavigator(fragmentModuleLocal.fragment)

            // The application context is first passed to com.facebook.appevents.c.d and then
            // wrapped. The same two steps open ids 11, 12, 18, 21, 28, 33, 34, 36, 49, 54, 60, 65,
            // 69 and 73.
            4 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return ContextHolder(context)
            }

            5 -> return ResetPasswordFragmentBinding(fragmentModuleLocal.fragment)

            6 -> return RegistrationFragmentHost(fragmentModuleLocal.fragment)

            7 -> return FragmentScreen(fragmentModuleLocal.fragment)

            // Takes no arguments, so a fresh coordinator comes back on every call; ids 13, 23, 26,
            // 38, 44, 50, 61 and 70 are likewise argument-free.
            8 -> return InterstitialAdsCoordinator()

            9 -> return FragmentNavigation(fragmentModuleLocal.fragment)

            // The helper comes through the fragment component's provider rather than being built
            // inline, so whether it is shared depends on that provider.
            10 -> return GameFinishedNavigator(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.gameFinishedHelperProvider.get() as GameFinishedHelper
            )

            11 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return GameFinishedHelper(context)
            }

            // Needs both the raw context and a contextholder.ContextHolder from the application
            // component's provider.
            12 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return NavigationResources(
                    context,
                    componentLocal.contextHolderProvider.get() as contextholder.ContextHolder
                )
            }

            13 -> return QuestionsAdapterHolder()

            14 -> return FragmentHelper(fragmentModuleLocal.fragment)

            15 -> return GameInitFragmentWrapper(fragmentModuleLocal.fragment)

            16 -> return ChildFragmentAdapter(fragmentModuleLocal.fragment)

            // The value from dialogBuilderHolderProvider must be an app.context.ContextHolder, the
            // type id 18 constructs, or the cast throws.
            17 -> return DialogHolder(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.dialogBuilderHolderProvider.get() as app.context.ContextHolder
            )

            18 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return app.context.ContextHolder(context)
            }

            19 -> return FragmentGameNavigator(fragmentModuleLocal.fragment)

            // Mixes scopes: user persistence comes from the application component, the Sounds pair
            // from the fragment component.
            20 -> return SoundCompletionListener(
                componentLocal.userPersistenceProvider.get() as UserPersistence,
                fragmentModuleLocal.soundsProvider.get() as Sounds
            )

            21 -> {
                // Players for the correct and the wrong answer sound
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                // Every call creates two new MediaPlayer instances from raw resources, so no two
                // Sounds objects built here share a player.
                val correctPlayer = MediaPlayer.create(context, R.raw.correct_answer)
                val wrongPlayer = MediaPlayer.create(context, R.raw.wrong_answer)
                return Sounds(correctPlayer, wrongPlayer)
            }

            22 -> return FragmentViewBindingProperty(fragmentModuleLocal.fragment)

            23 -> return FastAdapterSupplier()

            24 -> return CategoriesNavigation(fragmentModuleLocal.fragment)

            // Depends on the FastAdapterSupplier from the fragment component's provider, the type
            // id 23 constructs.
            25 -> return MainAdapterSupplier(
                fragmentModuleLocal.fastAdapterSupplierProvider.get() as FastAdapterSupplier
            )

            26 -> return SearchToolbar()

            // Ids 27, 64 and 68 all build FragmentResources from the fragment plus a
            // FeedContextHolder; 27 and 68 read feedContextHolderProvider, while 64 reads
            // fragmentContextHolderProvider.
            27 -> return FragmentResources(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.feedContextHolderProvider.get() as FeedContextHolder
            )

            28 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return FeedContextHolder(context)
            }

            29 -> return CategoryDetailsFragmentBinding(fragmentModuleLocal.fragment)

            30 -> return AddQuestionFormFragmentBinding(fragmentModuleLocal.fragment)

            // Ids 31 and 57 both take their CropLauncher through cropLauncherProvider, the type id
            // 32 builds from a CropContextHolder (id 33) and the fragment.
            31 -> return PickFromGalleryRequest(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.cropLauncherProvider.get() as CropLauncher
            )

            // Argument order differs from id 31: the holder comes first and the fragment second.
            32 -> return CropLauncher(
                fragmentModuleLocal.cropContextHolderProvider.get() as CropContextHolder,
                fragmentModuleLocal.fragment
            )

            33 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return CropContextHolder(context)
            }

            34 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return AddQuestionFormContextHolder(context)
            }

            35 -> return FragmentDependencies(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.friendsContextHolderProvider.get() as FriendsContextHolder
            )

            36 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return FriendsContextHolder(context)
            }

            // Ids 37, 43 and 72 each wrap a PaginationAdapterSupplier from the same
            // fragment-component provider, the type id 38 constructs.
            37 -> return FriendsAdapterSupplier(
                fragmentModuleLocal.paginationAdapterSupplierProvider.get() as PaginationAdapterSupplier
            )

            38 -> return PaginationAdapterSupplier()

            39 -> return FriendsFragmentNavigator(
                fragmentModuleLocal.fragment
            )

            // Receives the FriendsFragment through friendsFragmentProvider instead of casting the
            // fragment directly as id 41 does.
            40 -> return FriendsMenuHolder(
                fragmentModuleLocal.friendsFragmentProvider.get() as FriendsFragment
            )

            // Returns the component's fragment itself; the cast throws ClassCastException if it is
            // another screen. Ids 48 and 56 do the same for ProfileFragment and
            // EditProfileFragment.
            41 -> return fragmentModuleLocal.fragment as FriendsFragment

            42 -> return SearchUsersFragmentWrapper(
                fragmentModuleLocal.fragment
            )

            43 -> return SearchUsersAdapters(
                fragmentModuleLocal.paginationAdapterSupplierProvider.get() as PaginationAdapterSupplier
            )

            44 -> return AdapterSupplier()

            // Passes the activity provider itself rather than its value, so the list is not
            // fetched here; at runtime only the Provider type is checked, not its List<Int>
            // element type.
            45 -> return NotificationsPagerAdapter(
                fragmentModuleLocal.fragment,
                moduleLocal.topLevelDestinationsProvider as Provider<List<Int>>,
                componentLocal.resourceProviderProvider.get() as ResourceProvider
            )

            46 -> return FragmentHolder(fragmentModuleLocal.fragment)

            // Both arguments come from fragment-component providers, of the types ids 48 and 49
            // produce.
            47 -> return ProfilePopupHelper(
                fragmentModuleLocal.profileFragmentProvider.get() as ProfileFragment,
                fragmentModuleLocal.androidContextResourcesProvider.get() as AndroidContextResources
            )

            48 -> return fragmentModuleLocal.fragment as ProfileFragment

            49 -> {
                val context = componentLocal.contextHolder.context
                // Adds Resources from the application component's resourcesProvider alongside the
                // context.
                com.facebook.appevents.c.d(context)
                return AndroidContextResources(
                    context,
                    componentLocal.resourcesProvider.get() as Resources
                )
            }

            50 -> return RankAdapters()

            // The value of fragmentResourcesHolderProvider is cast to RankAdapters, the type id 50
            // constructs.
            51 -> return GameFinishedUseCasesSupplier(fragmentModuleLocal.fragmentResourcesHolderProvider.get() as RankAdapters)

            52 -> return FragmentDelegate(fragmentModuleLocal.fragment)

            53 -> return EditProfileFragmentWrapper(fragmentModuleLocal.fragment)

            54 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return EditProfileNavigator(context)
            }

            // Like id 40, it takes the screen through a provider, here
            // editProfileFragmentProvider, rather than casting the fragment as id 56 does.
            55 -> return EditProfileMenuController(
                fragmentModuleLocal.editProfileFragmentProvider.get() as EditProfileFragment
            )

            56 -> return fragmentModuleLocal.fragment as EditProfileFragment

            57 -> return TakePhotoRequest(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.cropLauncherProvider.get() as CropLauncher
            )

            58 -> return EditProfileFragmentNavigator(fragmentModuleLocal.fragment)

            // Takes the FaqContextHolder from faqContextHolderProvider, the type id 60 builds from
            // the application context.
            59 -> return FaqResources(
                fragmentModuleLocal.faqContextHolderProvider.get() as FaqContextHolder
            )

            60 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return FaqContextHolder(context)
            }

            61 -> return InvitationsAdapters()

            62 -> return InvitationsNavigator(
                fragmentModuleLocal.fragment
            )

            63 -> return ReportUserNavigator(
                fragmentModuleLocal.fragment
            )

            64 -> return FragmentResources(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.fragmentContextHolderProvider.get() as FeedContextHolder
            )

            65 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return FeedContextHolder(context)
            }

            66 -> return app.nav.settings.FragmentHelper(fragmentModuleLocal.fragment)

            67 -> return RemoveAccountDelegate(fragmentModuleLocal.fragment)

            68 -> return FragmentResources(
                fragmentModuleLocal.fragment,
                fragmentModuleLocal.feedContextHolderProvider.get() as FeedContextHolder
            )

            69 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return app.vouchers.ContextHolder(context)
            }

            70 -> return VouchersAdapter()

            71 -> return RankingsFragmentDelegate(fragmentModuleLocal.fragment)

            72 -> return RankingsAdapters(
                fragmentModuleLocal.paginationAdapterSupplierProvider.get() as PaginationAdapterSupplier
            )

            73 -> {
                val context = componentLocal.contextHolder.context
                com.facebook.appevents.c.d(context)
                return RankingsContextHolder(context)
            }

            else -> throw AssertionError(id)
        }
    }
}
