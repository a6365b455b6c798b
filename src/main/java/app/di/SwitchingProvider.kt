/*
 * Builds dependency objects on demand, keyed by a group and an id: group 0 selects activity-level
 * bindings, and any other group selects view-model-level bindings. Each get() casts the owning
 * scope to ActivityComponent or ViewModelDependencies. It then pulls collaborators from that
 * scope's providers or from the application-wide AppComponent, and constructs the requested
 * object. Many branches ask other providers for their inputs, so one resolution can set off a
 * chain of nested get() calls through the same scope. The result is cast to the caller's type
 * parameter without a runtime check, so an id that does not match the expected type fails only
 * where the value is first used.
 */
package app.di

import app.profile.AboutResourcesHolder
import co.braterix.user.domain.usecase.user.DownloadUser
import app.mapping2.AccountSession
import addquestion.AddQuestionDependencies
import addquestion.AddQuestionResources
import app.account.AdsHelper
import co.braterix.ads.interstitial.InterstitialAdHelper
import app.analytics.CampaignBannerTracker
import android.accounts.AccountManager
import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.api.ApiHolder
import app.await.AwaitQuestionDependencies
import banner.BannerAdFactory
import app.billing.BillingClientFactory
import app.billing.BillingFlowLauncher
import app.billing.ProductDetailsQueryListener
import billing.BillingErrorFactory
import connection.ClientConnectionState
import app.billing.ProductDetailsSupplier
import app.categories2.FeedContextHolder
import app.categories2.CategoriesModule
import app.categories2.CategoriesResources
import app.categories.api.CategoryApi
import app.categories.di.AndroidResourcesHolder
import app.categories.di.CategoryDetailsDependencies
import app.category.CategoryItemStateFactory
import category.item.CategoryLabelMapper
import app.categories.CategoryLevelDao
import app.categories.data.CategoryQueries
import app.category.store.CategoryDao
import co.braterix.R
import co.braterix.account.usecase.AccountUseCase
import co.braterix.base.android.permission.PermissionsRequest
import co.braterix.billing.flow.AcknowledgePurchase
import co.braterix.categories.domain.mapper.CategoryLevelMapper
import co.braterix.categories.domain.mapper.CategoryMapper
import co.braterix.categories.domain.usecase.category.DownloadCategories
import co.braterix.categories.domain.usecase.level.DownloadCategoryLevel
import co.braterix.categories.domain.usecase.question.UploadQuestion
import co.braterix.debug.domain.usecase.SaveDebugUrls
import co.braterix.debug.persistence.DebugPersistence
import co.braterix.presentation.main.MainActivity
import co.braterix.presentation.main.MainViewModel
import co.braterix.presentation.main.auth.debug.DebugUrlsDialogViewModel
import co.braterix.presentation.main.auth.login.form.LoginFormViewModel
import co.braterix.presentation.main.auth.login.indirect.LoginIndirectViewModel
import co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel
import co.braterix.presentation.main.auth.password.ResetPasswordViewModel
import co.braterix.presentation.main.auth.registration.RegistrationFormViewModel
import co.braterix.presentation.main.common.billing.BillingViewModel
import co.braterix.presentation.main.consents.ConsentsDialogViewModel
import co.braterix.presentation.main.game.GameViewModel
import co.braterix.presentation.main.game.finish.GameFinishedViewModel
import co.braterix.presentation.main.game.finish.report.ReportQuestionViewModel
import co.braterix.presentation.main.game.init.GameInitViewModel
import co.braterix.presentation.main.game.mode.GameModeViewModel
import co.braterix.presentation.main.game.question.QuestionViewModel
import co.braterix.presentation.main.game.question.await.AwaitForQuestionViewModel
import co.braterix.presentation.main.home.categories.CategoriesViewModel
import co.braterix.presentation.main.home.categories.HomeCategoriesViewModel
import co.braterix.presentation.main.home.categories.details.CategoryDetailsViewModel
import co.braterix.presentation.main.home.categories.details.question.AddQuestionFormViewModel
import co.braterix.presentation.main.home.friends.FriendsViewModel
import co.braterix.presentation.main.home.friends.search.SearchUsersViewModel
import co.braterix.presentation.main.home.notifications.NotificationsViewModel
import co.braterix.presentation.main.home.profile.ProfileViewModel
import co.braterix.presentation.main.home.profile.about.AboutViewModel
import co.braterix.presentation.main.home.profile.edit.EditProfileViewModel
import co.braterix.presentation.main.home.profile.edit.avatar.PhotoDialogViewModel
import co.braterix.presentation.main.home.profile.faq.FaqViewModel
import co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel
import co.braterix.presentation.main.home.profile.report.ReportUserDialogViewModel
import co.braterix.presentation.main.home.profile.settings.SettingsViewModel
import co.braterix.presentation.main.home.profile.settings.privacy.PrivacyPolicyViewModel
import co.braterix.presentation.main.home.profile.settings.regulations.RegulationsViewModel
import co.braterix.presentation.main.home.profile.settings.remove.RemoveAccountDialogViewModel
import co.braterix.presentation.main.home.profile.vouchers.VouchersViewModel
import co.braterix.presentation.main.ranks.RankingsViewModel
import co.braterix.user.domain.mapper.UserMapper
import co.braterix.user.domain.usecase.friend.DownloadFriends
import co.braterix.user.domain.usecase.friend.RemoveFromFriends
import co.braterix.user.domain.usecase.friend.search.DownloadSearchUsers
import co.braterix.user.domain.usecase.invitation.InviteToFriends
import co.braterix.user.domain.usecase.profile.UpdateProfile
import co.braterix.user.persistence.user.UserPersistence
import co.braterix.vouchers.domain.mapper.VoucherMapper
import co.braterix.vouchers.domain.usecase.AcceptVoucherTerms
import com.google.android.gms.ads.AdRequest
import com.google.firebase.analytics.FirebaseAnalytics
import app.content.ContentHelper
import app.content.ContentStreamOpener
import contextholder.AppConfig
import contextholder.ToolsConfig
import deeplink.DeepLinkResolver
import deeplink.ResourceProvider
import dispatchers.DispatcherProvider
import app.editprofile.EditProfileNavigator
import app.editprofile.EditProfileResources
import co.braterix.presentation.main.home.profile.edit.EditProfileStateFactory
import errors.ErrorMessages
import app.events2.EventChannelHolder
import app.friends.FriendsFactories
import app.friends.FriendsResourceHolder
import friend.FriendDao
import app.gamefinished.GameFinishedDependencies
import app.gamefinished.NavigationResources
import app.gameinit.GameContextHolder
import app.gameinit.GameInitResourcesHolder
import app.answer.flow.UnsubscribeHolder
import app.invitations.InvitationsDependencies
import app.login.LoginDependencies
import login.LoginFormInterceptor
import navigation2.LoginResourceHolder
import app.main.ActivityNavigator
import app.main.BottomNavAnimator
import app.main.MainScreenDependencies
import media.ImageInserter
import app.social.NetworkConfig
import app.notification.NotificationItemStateFactory
import app.navigation.NotificationItemsProvider
import app.notifications.model.NotificationDao
import co.braterix.base.android.connectivity.ConnectivityObserver
import app.pagination.PaginationFactory
import payment.api.PaymentApi
import app.preparation.PreparationChannels
import preparation.GamePreparationManager
import app.preparation.PreparationStateForwarder
import app.profile.ui.AndroidContextResources
import app.profile.ui.ItemFactoryHolder
import javax.inject.Provider
import com.android.billingclient.api.QueryProductDetailsParams as PurchaseFlow
import app.question.QuestionArgsHolder
import app.network.RankingsFactories
import app.network.RankingsResources
import registration.RegistrationDependencies
import registration.RegistrationFormInterceptor
import registration.RegistrationResources
import co.braterix.game.domain.clock.QuestionTimer
import app.game3.GameMessageSender
import app.summary.api.SummaryApi
import co.braterix.summary.domain.mapper.GameSummaryMapper
import app.report.ReportQuestionsStateFactory
import app.report.ErrorResourceHolder
import networkerror.NetworkContextHolder
import networkerror.ErrorFactory
import resetpassword.ResetPasswordInterceptor
import resetpassword.ResetPasswordStrings
import resetpassword.ResetPasswordResources
import scope.ScopeComponent
import app.screenshot.ScreenshotSaver
import app.search.di.SearchUsersFactory
import app.search.di.SearchUsersResources
import game.GameSession
import app.nav.settings.ConfigHolder
import app.auth.ui.TermsTextFactory
import usecases.ProfileRepository
import api.UserApi
import useritem.UserItemContext
import useritem.UserItemStateMapper
import app.userdata.UserDao
import co.braterix.user.persistence.friend.search.SearchUserDao
import voucher.api.VoucherApi
import app.vouchers.ResourcesWrapper
import app.data.voucher.VoucherDao

/**
 * Behaviour is fixed entirely by the four constructor values, and the class holds no other state.
 * The owner must be an ActivityComponent when group is 0 and a ViewModelDependencies for every
 * other group; otherwise the first cast inside get() throws ClassCastException. The suppression
 * covers the unchecked casts to T and to Provider<NavController> below.
 */
@Suppress("UNCHECKED_CAST")
public class SwitchingProvider<T>(
    private val component: AppComponent,
    private val owner: ScopeComponent,
    private val id: Int,
    private val group: Int,
) : Provider<T> {
    /**
     * Nothing is stored between calls. Most branches construct a new object each time, while a few
     * hand back something that already exists: the scope's activity at id 3, the fragment's
     * controller at id 5, the CategoryLabelMapper object at id 16. An id missing from the table
     * throws AssertionError carrying that id. This makes a numbering mismatch between the
     * component and this switch visible on the first resolution.
     */
    override fun `get`(): T {
      // Only group 0 is matched explicitly. Any other value, whether 1, 2 or negative, falls
      // through to the view-model branch.
      when (group) {
        // Activity-scoped bindings
        0 -> {
          // Valid ids in this group are 0 through 9.
          val o: Any = when (id) {
            // Produces the bottom-bar destination ids in the order home categories, friends,
            // notifications, profile. Id 2 reads topLevelDestinationsProvider and casts it to
            // List<Int>, which is the shape returned here.
            0 -> {
              (owner as ActivityComponent).contextHolderProvider.get()
              val list = com.ibm.icu.impl.m_2.E(arrayOf(
                  R.id.homeCategoriesFragment,
                  R.id.friendsFragment,
                  R.id.notificationsFragment,
                  R.id.profileFragment
              ))
              com.facebook.appevents.c.d(list)
              // The list is the branch's value; the statements before it are evaluated only for
              // their effects.
              list
            }
            // Wraps the context taken from the app component's holder in the activity-level
            // app.main.ContextHolder. That type is what id 2 casts contextHolderProvider's result
            // to.
            1 -> {
              val context: Context = this.component.contextHolder.context
              com.facebook.appevents.c.d(context)
              app.main.ContextHolder(context)
            }
            // NavController is passed as the provider object rather than a resolved value.
            // Building MainScreenDependencies therefore does not touch the fragment manager; the
            // controller lookup runs only when something later calls that provider's get().
            2 -> {
              val activityComponent = owner as ActivityComponent
              MainScreenDependencies(activityComponent.topLevelDestinationsProvider.get() as List<Int>, activityComponent.mainActivityProvider.get() as MainActivity, activityComponent.bottomNavAnimatorProvider.get() as BottomNavAnimator, activityComponent.navControllerProvider as Provider<NavController>, activityComponent.contextHolderProvider.get() as app.main.ContextHolder)
            }
            // Returns the existing activity of this scope instead of creating one. The cast throws
            // ClassCastException if the ActivityComponent was created for an activity of any other
            // class.
            3 -> {
              val activity: Activity = (owner as ActivityComponent).activity
              activity as MainActivity
            }
            // The animator receives the MainActivity through mainActivityProvider, so it depends
            // on the same cast as id 3.
            4 -> {
              BottomNavAnimator((owner as ActivityComponent).mainActivityProvider.get() as MainActivity)
            }
            // Locates the NavHostFragment registered under R.id.navFragment and returns its
            // controller. findFragmentById yields null until that fragment has been added. The
            // cast to NavHostFragment then throws, so this binding may be resolved only after the
            // activity has set up a layout containing the nav host.
            5 -> {
              val activity: FragmentActivity = (owner as ActivityComponent).mainActivityProvider.get() as MainActivity
              val fragment: Fragment? = activity.supportFragmentManager.findFragmentById(R.id.navFragment)
              val navController = (fragment as NavHostFragment).navController
              com.facebook.appevents.c.d(navController)
              navController
            }
            // Needs only the app component's ResourceProvider. Id 73 constructs the same type
            // again for the view-model scope, so activity and view models each get their own
            // resolver.
            6 -> {
              DeepLinkResolver(this.component.resourceProviderProvider.get() as ResourceProvider)
            }
            // The DeepLinkResolver is resolved immediately, but the NavController stays behind its
            // provider, as in id 2. Constructing the navigator is therefore safe before the nav
            // host fragment exists.
            7 -> {
              val activityComponent = owner as ActivityComponent
              ActivityNavigator(activityComponent.activity, activityComponent.navControllerProvider as Provider<NavController>, activityComponent.deepLinkResolverProvider.get() as DeepLinkResolver)
            }
            // Uses the activity exactly as typed in ActivityComponent, with no cast to
            // MainActivity. It works for any activity class, unlike ids 3 to 5.
            8 -> {
              PermissionsRequest((owner as ActivityComponent).activity)
            }
            // One interstitial helper per activity, shared by the game fragments. A new AdRequest
            // is built for it, as for the banner ads.
            9 -> {
              // The helper receives both a persistence factory from AppComponent and a
              // UserPersistence resolved now. ToolsConfig is read from the app component, not from
              // the activity scope.
              InterstitialAdHelper((owner as ActivityComponent).activity, AdsHelper.createAdRequest(), AppComponent.createUserPersistenceFactory(this.component), this.component.toolsConfigProvider.get() as ToolsConfig, this.component.userPersistenceProvider.get() as UserPersistence)
            }
            else -> throw AssertionError(id)
          }
          // T is erased at run time, so this cast performs no check. A caller that requested the
          // wrong type gets a ClassCastException at its own use site, not here.
          return o as T
        }
        // ViewModel-scoped bindings, ids split into blocks of 100
        else -> {
          // Integer division splits ids into hundreds: 0 to 99 give block 0, and 100 to 199 give
          // block 1. For example, 104 / 100 is 1. Kotlin division truncates toward zero, so a
          // negative id such as -5 also lands in block 0 and then fails in that block's when.
          val block = id / 100
          val o: Any
          if (block != 0) {
            // Any block of 2 or more, for example id 250 giving block 2, throws here before either
            // when is evaluated.
            if (block != 1) {
              throw AssertionError(id)
            }
            // Handles ids 100, 101 and 103 through 119. Id 102 has no branch and reaches the else,
            // which throws AssertionError.
            o = when (id) {
              // The error factory and the network context holder come from this view-model scope,
              // and ids 101 and 103 construct those types. The dispatcher is read from the app
              // component.
              100 -> {
                val dependencies = owner as ViewModelDependencies
                // The view model reports through UserApi itself, taken from the app component.
                ReportUserDialogViewModel(this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.networkErrorHandlerProvider.get() as ErrorFactory, dependencies.savedStateHandle, dependencies.component.userApiProvider.get() as UserApi, dependencies.networkContextHolderProvider.get() as NetworkContextHolder)
              }
              // ErrorFactory needs only ErrorMessages, the text source that id 3 constructs.
              101 -> {
                ErrorFactory((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // Context holders in this table follow one shape: read the context from the app
              // component's holder, then pass it to the holder's constructor. Each resolution
              // yields a new holder around the same context source.
              103 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                NetworkContextHolder(context)
              }
              104 -> {
                val dependencies = owner as ViewModelDependencies
                // NetworkConfig is built inline around the shared ApiHolder. The
                // resetpassword ContextHolder reaches the ViewModel directly and also indirectly
                // through ResetPasswordResources.
                ResetPasswordViewModel(this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.resetPasswordResourcesProvider.get() as ResetPasswordResources, dependencies.resetPasswordNavigatorProvider.get() as ResetPasswordInterceptor, NetworkConfig(dependencies.component.apiHolderProvider.get() as ApiHolder), dependencies.resetPasswordContextProvider.get() as ResetPasswordStrings)
              }
              // Combines ErrorMessages with the ResetPasswordStrings type built at id 106.
              105 -> {
                val dependencies = owner as ViewModelDependencies
                ResetPasswordResources(dependencies.errorMessagesProvider.get() as ErrorMessages, dependencies.resetPasswordContextProvider.get() as ResetPasswordStrings)
              }
              106 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                ResetPasswordStrings(context)
              }
              // Has no constructor arguments, so resolving it does not depend on anything in the
              // scope.
              107 -> {
                ResetPasswordInterceptor()
              }
              // Three collaborators are built inline on every resolution: DownloadSearchUsers,
              // InviteToFriends and a DataProvider. All three read the app component's
              // SearchUserDao provider. UserMapper goes to both the download use case and the
              // DataProvider, and UserApi to both the download and the invite use case.
              108 -> {
                val dependencies = owner as ViewModelDependencies
                SearchUsersViewModel(this.component.dispatcherProvider.get() as DispatcherProvider, DownloadSearchUsers(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.searchUserDaoProvider.get() as SearchUserDao, dependencies.component.userMapperProvider.get() as UserMapper), dependencies.searchUsersResourcesProvider.get() as SearchUsersResources, InviteToFriends(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.searchUserDaoProvider.get() as SearchUserDao), dependencies.searchUsersContextProvider.get() as searchusers.ContextHolder, DataProvider(dependencies.component.searchUserDaoProvider.get() as SearchUserDao, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userMapperProvider.get() as UserMapper), dependencies.searchUsersFactoryProvider.get() as SearchUsersFactory)
              }
              // Built from ErrorMessages alone.
              109 -> {
                SearchUsersResources((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              110 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                searchusers.ContextHolder(context)
              }
              // Combines the UserItemStateMapper and PaginationFactory types, which
              // FriendsFactories (id 43) and RankingsFactories (id 88) also take, with the search
              // context holder type built at id 110.
              111 -> {
                val dependencies = owner as ViewModelDependencies
                SearchUsersFactory(dependencies.userItemStateMapperProvider.get() as UserItemStateMapper, dependencies.paginationFactoryProvider.get() as PaginationFactory, dependencies.searchUsersContextProvider.get() as searchusers.ContextHolder)
              }
              // Two ProfileRepository instances are created with the same dispatcher and
              // persistence lookups, differing only in the trailing 0 and 1. The ViewModel
              // receives them in that order. createSignOutUseCase is also called for MainViewModel
              // (id 71) and RemoveAccountDialogViewModel (id 94).
              112 -> {
                val dependencies = owner as ViewModelDependencies
                SettingsViewModel(ProfileRepository(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userPersistenceProvider.get() as UserPersistence, 0), ProfileRepository(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userPersistenceProvider.get() as UserPersistence, 1), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.settingsResourcesProvider.get() as app.nav.settings.ResourceHolder, ViewModelDependencies.createSignOutUseCase(dependencies), dependencies.configHolderProvider.get() as ConfigHolder, AppComponent.createUserPersistenceFactory(this.component))
              }
              113 -> {
                // Built from ErrorMessages alone.
                app.nav.settings.ResourceHolder((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // ConfigHolder wraps the AuthManager type constructed at id 115.
              114 -> {
                ConfigHolder((owner as ViewModelDependencies).authManagerProvider.get() as AuthManager)
              }
              // No constructor arguments.
              115 -> {
                AuthManager()
              }
              // createVoucherUseCase() is called twice: once for AcceptVoucherTerms and once as
              // the ViewModel's own argument. The two consumers therefore get the results of
              // separate calls. The DataProvider is built inline from the voucher DAO, dispatcher
              // and VoucherMapper of the app component.
              116 -> {
                val dependencies = owner as ViewModelDependencies
                VouchersViewModel(DataProvider(dependencies.component.voucherDaoProvider.get() as VoucherDao, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.voucherMapperProvider.get() as VoucherMapper), AcceptVoucherTerms(dependencies.component.voucherApiProvider.get() as VoucherApi, dependencies.createVoucherUseCase()), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.createVoucherUseCase(), dependencies.resourcesWrapperProvider.get() as ResourcesWrapper, dependencies.resourcesHolderProvider.get() as app.vouchers.ResourcesHolder)
              }
              117 -> {
                // Built from ErrorMessages alone.
                ResourcesWrapper((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              118 -> {
                // Wraps the vouchers context holder type built at id 119.
                app.vouchers.ResourcesHolder((owner as ViewModelDependencies).vouchersContextProvider.get() as app.vouchers.ContextHolder)
              }
              119 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.vouchers.ContextHolder(context)
              }
              else -> throw AssertionError(id)
            }
          } else {
            // Block 0 covers ids 0 to 99 without gaps. Every id in that range has a branch, and
            // only negative ids reach this else.
            o = when (id) {
              // DownloadUser is constructed inline from the app component's UserApi, UserDao and
              // UserMapper, so it too is new on every resolution.
              0 -> {
                val dependencies = owner as ViewModelDependencies
                // createUserRepositoryUseCase() runs on every resolution, so each AboutViewModel
                // receives a freshly created repository of the users table.
                AboutViewModel(dependencies.aboutConfigProvider.get() as AppConfig, this.component.dispatcherProvider.get() as DispatcherProvider, DownloadUser(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.userDaoProvider.get() as UserDao, dependencies.component.userMapperProvider.get() as UserMapper), dependencies.aboutProfileResourcesHolderProvider.get() as app.profile.ProfileResourcesHolder, dependencies.createUserRepositoryUseCase(), dependencies.aboutResourcesHolderProvider.get() as AboutResourcesHolder)
              }
              // Built with no arguments. Ids 1 and 7 construct it identically. AboutViewModel
              // reads it from aboutConfigProvider, while the other view models in this table use
              // appConfigProvider.
              1 -> {
                AppConfig()
              }
              2 -> {
                // Built from ErrorMessages alone, like many holders below.
                app.profile.ProfileResourcesHolder((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // Many holders in this table wrap ErrorMessages, for example ids 2, 10, 25, 30, 41
              // and 48. Each of those resolutions asks errorMessagesProvider, which may in turn
              // lead here.
              3 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                ErrorMessages(context)
              }
              // Two layers: AboutResourcesHolder wraps the AboutResources type built at id 5.
              4 -> {
                AboutResourcesHolder((owner as ViewModelDependencies).aboutResourcesProvider.get() as app.profile.AboutResources)
              }
              5 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.profile.AboutResources(context)
              }
              // ContentStreamOpener (id 11) and ImageInserter (id 13) are both built around the
              // app component's ContentResolver. UploadQuestion is constructed inline with only
              // the CategoryApi. createCategoriesUseCase is also called for
              // CategoryDetailsViewModel (id 29).
              6 -> {
                val dependencies = owner as ViewModelDependencies
                AddQuestionFormViewModel(dependencies.createCategoriesUseCase(), dependencies.appConfigProvider.get() as AppConfig, dependencies.termsTextFactoryProvider.get() as TermsTextFactory, this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.addQuestionResourcesProvider.get() as AddQuestionResources, dependencies.contentStreamOpenerProvider.get() as ContentStreamOpener, dependencies.savedStateHandle, dependencies.imageInserterProvider.get() as ImageInserter, dependencies.addQuestionContextProvider.get() as addquestion.ContextHolder, dependencies.addQuestionDependenciesProvider.get() as AddQuestionDependencies, UploadQuestion(dependencies.component.categoryApiProvider.get() as CategoryApi))
              }
              7 -> {
                // Same construction as id 1.
                AppConfig()
              }
              // TermsTextFactory wraps the app.auth.ui context holder type of id 9.
              // ConsentsDialogViewModel (id 33) and RegistrationFormViewModel (id 89) read it
              // through termsTextFactoryProvider.
              8 -> {
                TermsTextFactory((owner as ViewModelDependencies).termsContextProvider.get() as app.auth.ui.ContextHolder)
              }
              9 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.auth.ui.ContextHolder(context)
              }
              10 -> {
                // Built from ErrorMessages alone.
                AddQuestionResources((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // The ContentResolver reaches ContentStreamOpener twice: directly, and inside the
              // ContentHelper that id 12 builds from the same resolver type.
              11 -> {
                ContentStreamOpener(this.component.contentResolverProvider.get() as ContentResolver, (owner as ViewModelDependencies).contentHelperProvider.get() as ContentHelper)
              }
              12 -> {
                ContentHelper(this.component.contentResolverProvider.get() as ContentResolver)
              }
              // Writes through the same app-level ContentResolver as ids 11 and 12.
              13 -> {
                ImageInserter(this.component.contentResolverProvider.get() as ContentResolver)
              }
              14 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                addquestion.ContextHolder(context)
              }
              // Wraps the CategoryLabelMapper of id 16.
              15 -> {
                AddQuestionDependencies((owner as ViewModelDependencies).categoryLabelMapperProvider.get() as CategoryLabelMapper)
              }
              // The name used as a value refers to the Kotlin object itself, so every resolution
              // returns the same mapper instance.
              16 -> {
                CategoryLabelMapper
              }
              // The ViewModel receives a single AwaitQuestionDependencies bundle (id 18), which
              // carries the saved state handle and the await context holder.
              17 -> {
                AwaitForQuestionViewModel((owner as ViewModelDependencies).awaitDependenciesProvider.get() as AwaitQuestionDependencies)
              }
              18 -> {
                val dependencies = owner as ViewModelDependencies
                AwaitQuestionDependencies(dependencies.savedStateHandle, dependencies.awaitContextProvider.get() as app.await.ContextHolder)
              }
              19 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.await.ContextHolder(context)
              }
              // The Android context here is read through dependencies.component rather than
              // this.component. ProductDetailsSupplier is requested twice: once inside
              // ProductDetailsQueryListener with a new ClientConnectionState, and once as a direct
              // argument. AccountUseCase appears in this table with four argument types
              // (PaymentApi, DebugPersistence, AccountSession, NotificationDao), and each site
              // relies on a constructor accepting its own argument.
              20 -> {
                val dependencies = owner as ViewModelDependencies
                val context: Context = dependencies.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                BillingViewModel(BillingClientFactory(context), AcknowledgePurchase(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.createProfileUseCase()), ProductDetailsQueryListener(ClientConnectionState(), dependencies.productDetailsSupplierProvider.get() as ProductDetailsSupplier), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.billingConnectorProvider.get() as BillingErrorFactory, BillingFlowLauncher(), dependencies.productDetailsSupplierProvider.get() as ProductDetailsSupplier, dependencies.billingContextProvider.get() as app.context.ContextHolder, AccountUseCase(dependencies.component.paymentApiProvider.get() as PaymentApi))
              }
              // Wraps the app component's QueryProductDetailsParams, which this file imports under
              // the alias PurchaseFlow.
              21 -> {
                ProductDetailsSupplier(this.component.purchaseFlowProvider.get() as PurchaseFlow)
              }
              // Combines ErrorMessages with the app.context.ContextHolder type. The ViewModel at
              // id 20 reads this result through billingConnectorProvider.
              22 -> {
                val dependencies = owner as ViewModelDependencies
                BillingErrorFactory(dependencies.errorMessagesProvider.get() as ErrorMessages, dependencies.billingContextProvider.get() as app.context.ContextHolder)
              }
              23 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.context.ContextHolder(context)
              }
              // DownloadCategories and CategoryQueries both take the app component's CategoryDao
              // and CategoryMapper, so downloaded and queried categories pass through the same
              // mapper type. CategoryQueries also receives a trailing 1.
              24 -> {
                val contextHolder = this.component.contextHolderProvider.get() as contextholder.ContextHolder
                val dispatcher = this.component.dispatcherProvider.get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                CategoriesViewModel(contextHolder, dispatcher, DownloadCategories(dependencies.component.categoryApiProvider.get() as CategoryApi, dependencies.component.categoryDaoProvider.get() as CategoryDao, dependencies.component.categoryMapperProvider.get() as CategoryMapper), dependencies.categoriesResourcesProvider.get() as CategoriesResources, dependencies.savedStateHandle, CategoryQueries(dependencies.component.categoryDaoProvider.get() as CategoryDao, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.categoryMapperProvider.get() as CategoryMapper, 1), dependencies.categoriesModuleProvider.get() as CategoriesModule)
              }
              25 -> {
                // Built from ErrorMessages alone.
                CategoriesResources((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // A BannerAdFactory with a freshly built AdRequest is created on every resolution.
              // The item-state factory type of id 27 and the feed context holder type of id 28
              // come from this scope.
              26 -> {
                val dependencies = owner as ViewModelDependencies
                val toolsConfig = dependencies.component.toolsConfigProvider.get() as ToolsConfig
                val request: AdRequest = AdsHelper.createAdRequest()
                CategoriesModule(BannerAdFactory(toolsConfig, request), AppComponent.createUserPersistenceFactory(this.component), dependencies.categoryItemStateFactoryProvider.get() as CategoryItemStateFactory, dependencies.categoriesContextProvider.get() as FeedContextHolder)
              }
              // CategoryItemStateFactory is also requested by CategoryDetailsDependencies (id 31)
              // and ItemFactoryHolder (id 82) through categoryItemStateFactoryProvider.
              27 -> {
                val dependencies = owner as ViewModelDependencies
                CategoryItemStateFactory(dependencies.categoryLabelMapperProvider.get() as CategoryLabelMapper, dependencies.categoriesContextProvider.get() as FeedContextHolder)
              }
              28 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                FeedContextHolder(context)
              }
              // The DataProvider and DownloadCategoryLevel share the app component's
              // CategoryLevelDao and CategoryLevelMapper, and DownloadCategoryLevel also reads
              // UserPersistence. A new CampaignBannerTracker around FirebaseAnalytics is built per
              // resolution, as in GameFinishedViewModel (id 47).
              29 -> {
                val dependencies = owner as ViewModelDependencies
                CategoryDetailsViewModel(DataProvider(dependencies.component.categoryLevelDaoProvider.get() as CategoryLevelDao, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.categoryLevelMapperProvider.get() as CategoryLevelMapper), dependencies.createCategoriesUseCase(), this.component.dispatcherProvider.get() as DispatcherProvider, DownloadCategoryLevel(dependencies.component.categoryApiProvider.get() as CategoryApi, dependencies.component.userPersistenceProvider.get() as UserPersistence, dependencies.component.categoryLevelDaoProvider.get() as CategoryLevelDao, dependencies.component.categoryLevelMapperProvider.get() as CategoryLevelMapper), dependencies.savedStateHandle, dependencies.categoryDetailsResourcesHolderProvider.get() as app.categories.di.ResourcesHolder, dependencies.categoryDetailsDependenciesProvider.get() as CategoryDetailsDependencies, CampaignBannerTracker(dependencies.component.firebaseAnalyticsProvider.get() as FirebaseAnalytics))
              }
              30 -> {
                // Built from ErrorMessages alone.
                app.categories.di.ResourcesHolder((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // The persistence factory comes from AppComponent, while the item-state factory and
              // the Android resources holder (id 32 type) come from this scope.
              31 -> {
                val userPersistenceFactory = AppComponent.createUserPersistenceFactory(this.component)
                val dependencies = owner as ViewModelDependencies
                CategoryDetailsDependencies(userPersistenceFactory, dependencies.categoryItemStateFactoryProvider.get() as CategoryItemStateFactory, dependencies.androidResourcesHolderProvider.get() as AndroidResourcesHolder)
              }
              // AndroidResourcesHolder wraps the app component's Resources, not a Context.
              32 -> {
                AndroidResourcesHolder(this.component.resourcesProvider.get() as Resources)
              }
              // Shares AppConfig and TermsTextFactory lookups with the add-question form (id 6)
              // and registration (id 89).
              33 -> {
                val dependencies = owner as ViewModelDependencies
                ConsentsDialogViewModel(dependencies.appConfigProvider.get() as AppConfig, dependencies.termsTextFactoryProvider.get() as TermsTextFactory, dependencies.savedStateHandle)
              }
              // AccountUseCase and SaveDebugUrls both wrap a DebugPersistence. The two lookups go
              // through this.component and dependencies.component respectively.
              34 -> {
                DebugUrlsDialogViewModel(AccountUseCase(this.component.debugPersistenceProvider.get() as DebugPersistence), SaveDebugUrls((owner as ViewModelDependencies).component.debugPersistenceProvider.get() as DebugPersistence))
              }
              // The ProfileRepository carries the trailing 0, as at ids 55 and 71. UpdateProfile
              // is constructed inline from UserApi, UserMapper and UserPersistence. The
              // photoUtilityProvider result is cast to EditProfileStateFactory, the type id 38
              // builds.
              35 -> {
                val dependencies = owner as ViewModelDependencies
                EditProfileViewModel(ProfileRepository(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userPersistenceProvider.get() as UserPersistence, 0), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.createProfileUseCase(), dependencies.editProfileResourcesProvider.get() as EditProfileResources, dependencies.contentStreamOpenerProvider.get() as ContentStreamOpener, dependencies.imageInserterProvider.get() as ImageInserter, dependencies.editProfileNavigatorProvider.get() as EditProfileNavigator, dependencies.photoUtilityProvider.get() as EditProfileStateFactory, UpdateProfile(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.userMapperProvider.get() as UserMapper, dependencies.component.userPersistenceProvider.get() as UserPersistence))
              }
              // EditProfileResources receives an app.context.ContextHolder constructed inline
              // rather than through a provider. Its holder is always a new instance and never the
              // object returned at id 23, 57 or 98.
              36 -> {
                val dependencies = owner as ViewModelDependencies
                EditProfileResources(dependencies.errorMessagesProvider.get() as ErrorMessages, app.context.ContextHolder(this.component.contextHolder.context))
              }
              // Context holder pattern, but the result is the profile editor's navigator.
              37 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                EditProfileNavigator(context)
              }
              38 -> {
                EditProfileStateFactory()
              }
              // No constructor arguments.
              39 -> {
                FaqViewModel()
              }
              // The DataProvider, DownloadFriends and RemoveFromFriends all read the app
              // component's FriendDao, and UserApi goes to both the download and the remove use
              // case. These three are built anew on every resolution.
              40 -> {
                val dependencies = owner as ViewModelDependencies
                FriendsViewModel(DataProvider(dependencies.component.friendDaoProvider.get() as FriendDao, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userMapperProvider.get() as UserMapper), DownloadFriends(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.friendDaoProvider.get() as FriendDao, dependencies.component.userMapperProvider.get() as UserMapper), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.friendsResourceHolderProvider.get() as FriendsResourceHolder, dependencies.savedStateHandle, RemoveFromFriends(dependencies.component.userApiProvider.get() as UserApi, dependencies.component.friendDaoProvider.get() as FriendDao), dependencies.friendsContextProvider.get() as app.friends.ContextHolder, dependencies.friendsFactoriesProvider.get() as FriendsFactories)
              }
              // Built from ErrorMessages alone.
              41 -> {
                FriendsResourceHolder((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              42 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                app.friends.ContextHolder(context)
              }
              // Same three-part shape as SearchUsersFactory at id 111, with the friends context
              // holder type of id 42 instead of the search one.
              43 -> {
                val dependencies = owner as ViewModelDependencies
                FriendsFactories(dependencies.userItemStateMapperProvider.get() as UserItemStateMapper, dependencies.paginationFactoryProvider.get() as PaginationFactory, dependencies.friendsContextProvider.get() as app.friends.ContextHolder)
              }
              // The mapper is shared as a type by search (id 111), friends (id 43), invitations
              // (id 62) and rankings (id 88).
              44 -> {
                UserItemStateMapper((owner as ViewModelDependencies).userItemContextProvider.get() as UserItemContext)
              }
              45 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                UserItemContext(context)
              }
              // No constructor arguments.
              46 -> {
                PaginationFactory()
              }
              // FirebaseAnalytics is requested twice: once inside the inline CampaignBannerTracker
              // and once as its own argument. The app-wide contextholder.ContextHolder and
              // ToolsConfig come from the app component. The summary use cases are produced by a
              // static helper on every resolution.
              47 -> {
                val dependencies = owner as ViewModelDependencies
                GameFinishedViewModel(CampaignBannerTracker(dependencies.component.firebaseAnalyticsProvider.get() as FirebaseAnalytics), this.component.dispatcherProvider.get() as DispatcherProvider, dependencies.gameFinishedResourcesProvider.get() as app.gamefinished.ResourceHolder, dependencies.component.firebaseAnalyticsProvider.get() as FirebaseAnalytics, dependencies.savedStateHandle, dependencies.navigationResourcesProvider.get() as NavigationResources, this.component.contextHolderProvider.get() as contextholder.ContextHolder, dependencies.gameFinishedDependenciesProvider.get() as GameFinishedDependencies, this.component.toolsConfigProvider.get() as ToolsConfig, ViewModelDependencies.createSummaryUseCases(dependencies))
              }
              48 -> {
                // Built from ErrorMessages alone.
                app.gamefinished.ResourceHolder((owner as ViewModelDependencies).errorMessagesProvider.get() as ErrorMessages)
              }
              // NavigationResources needs both a plain context and the app-wide
              // contextholder.ContextHolder. The ViewModel at id 47 sees this type twice:
              // directly, and inside GameFinishedDependencies (id 50).
              49 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                NavigationResources(context, this.component.contextHolderProvider.get() as contextholder.ContextHolder)
              }
              // UserPersistence is read from the app component before the scope is cast. The
              // mapper and navigation resources then come from the view-model scope.
              50 -> {
                val userPersistence = this.component.userPersistenceProvider.get() as UserPersistence
                val dependencies = owner as ViewModelDependencies
                GameFinishedDependencies(userPersistence, dependencies.categoryLabelMapperProvider.get() as CategoryLabelMapper, dependencies.navigationResourcesProvider.get() as NavigationResources)
              }
              // Pairs the context with the app component's dispatcher provider.
              51 -> {
                val context: Context = this.component.contextHolder.context
                com.facebook.appevents.c.d(context)
                ScreenshotSaver(context, this.component.dispatcherProvider.get() as DispatcherProvider)
              }
              // The channels, unsubscribe holder, game session, preparation manager and state
              // forwarder all come from the app component, not from this view-model scope. Other
              // game view models read some of the same providers there: UnsubscribeHolder at id 56
              // and GameSession at id 83.
              52 -> {
                val preparationChannels = this.component.preparationChannelsProvider.get() as PreparationChannels
                val dispatcher = this.component.dispatcherProvider.get() as DispatcherProvider
                val unsubscribeHolder = this.component.unsubscribeHolderProvider.get() as UnsubscribeHolder
                val gameSession = this.component.gameSessionProvider.get() as GameSession
                val dependencies = owner as ViewModelDependencies
                GameInitViewModel(preparationChannels, dispatcher, unsubscribeHolder, gameSession, dependencies.savedStateHandle, this.component.preparationManagerProvider.get() as GamePreparationManager, this.component.preparationStateForwarderProvider.get() as PreparationStateForwarder, dependencies.gameContextHolderProvider.get() as GameContextHolder, dependencies.gameInitResourcesHolderProvider.get() as GameInitResourcesHolder)
              }
              // From here on, context holders take their context through
              // AdsHelper.unwrapContext(AppComponent.contextHolderOf(component)) instead of
              // component.contextHolder.context. Providers are likewise reached through the static
              // *Of accessors rather than property reads.
              53 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                GameContextHolder(context)
              }
              // The GameInitViewModel at id 52 receives the GameContextHolder type directly and
              // again inside this resources holder.
              54 -> {
                GameInitResourcesHolder(ViewModelDependencies.gameContextHolderProviderOf(owner as ViewModelDependencies).get() as GameContextHolder)
              }
              // Only the ProfileRepository (trailing 0) and the saved state handle are needed.
              55 -> {
                val dependencies = owner as ViewModelDependencies
                GameModeViewModel(ProfileRepository(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userPersistenceProvider.get() as UserPersistence, 0), ViewModelDependencies.savedHandleOf(dependencies))
              }
              56 -> {
                val unsubscribeHolder = AppComponent.unsubscribeHolderProviderOf(this.component).get() as UnsubscribeHolder
                val dependencies = owner as ViewModelDependencies
                GameViewModel(unsubscribeHolder, ViewModelDependencies.createGameAbortedUseCase(dependencies), ViewModelDependencies.createGameFinishedUseCase(dependencies), ViewModelDependencies.createGameTimerUseCase(dependencies), ViewModelDependencies.createRoundUseCase(dependencies), ViewModelDependencies.gameHolderProviderOf(dependencies).get() as app.context.ContextHolder)
              }
              // app.context.ContextHolder is also constructed at ids 23 and 98. View models read
              // it under billingContextProvider, gameHolderProviderOf and reportContextProviderOf.
              57 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.context.ContextHolder(context)
              }
              // No constructor arguments.
              58 -> {
                HomeCategoriesViewModel()
              }
              // The resources holder (id 60 type), context holder (id 61 type) and dependencies
              // bundle (id 62 type) come from this scope. The invitation use cases are created by
              // a static helper per resolution.
              59 -> {
                val contextHolder = AppComponent.contextHolderProviderOf(this.component).get() as contextholder.ContextHolder
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                InvitationsViewModel(contextHolder, dispatcher, ViewModelDependencies.invitationResourcesProviderOf(dependencies).get() as app.invitations.ResourcesHolder, ViewModelDependencies.invitationContextProviderOf(dependencies).get() as app.invitations.AppContextHolder, ViewModelDependencies.invitationDependenciesProviderOf(dependencies).get() as InvitationsDependencies, ViewModelDependencies.createInvitationUseCases(dependencies))
              }
              60 -> {
                // Built from ErrorMessages alone.
                app.invitations.ResourcesHolder(ViewModelDependencies.errorMessagesProviderOf(owner as ViewModelDependencies).get() as ErrorMessages)
              }
              61 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.invitations.AppContextHolder(context)
              }
              // Shares the AppContextHolder type with the ViewModel at id 59, which receives it
              // directly as well as inside this bundle.
              62 -> {
                val dependencies = owner as ViewModelDependencies
                InvitationsDependencies(ViewModelDependencies.userItemStateMapperProviderOf(dependencies).get() as UserItemStateMapper, ViewModelDependencies.invitationContextProviderOf(dependencies).get() as app.invitations.AppContextHolder)
              }
              63 -> {
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                // LoginFormViewModel and LoginDependencies (id 64) read loginContextProvider.
                // LoginOptionsViewModel uses a separate loginOptionsContextProvider (ids 69/70),
                // which builds a navigation2.ContextHolder.
                LoginFormViewModel(dispatcher, ViewModelDependencies.loginDependenciesProviderOf(dependencies).get() as LoginDependencies, ViewModelDependencies.savedHandleOf(dependencies), ViewModelDependencies.loginResourcesProviderOf(dependencies).get() as LoginFormInterceptor, ViewModelDependencies.createLoginUseCase(dependencies), ViewModelDependencies.loginContextProviderOf(dependencies).get() as app.login.LoginContextHolder)
              }
              64 -> {
                val dependencies = owner as ViewModelDependencies
                // Combines ErrorMessages with the login context holder type of id 65.
                LoginDependencies(ViewModelDependencies.errorMessagesProviderOf(dependencies).get() as ErrorMessages, ViewModelDependencies.loginContextProviderOf(dependencies).get() as app.login.LoginContextHolder)
              }
              65 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.login.LoginContextHolder(context)
              }
              66 -> {
                // No constructor arguments.
                LoginFormInterceptor()
              }
              67 -> {
                // No constructor arguments.
                LoginIndirectViewModel()
              }
              // The account use case is built as AccountUseCase(AccountSession(...)) around the
              // app component's account use case and AccountManager, exactly as for MainViewModel
              // at id 71. The Facebook and Google login use cases come from static helpers, and
              // ConnectivityObserver from the app component.
              68 -> {
                val toolsConfig = AppComponent.toolsConfigProviderOf(this.component).get() as ToolsConfig
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                LoginOptionsViewModel(toolsConfig, dispatcher, ViewModelDependencies.loginResourceHolderProviderOf(dependencies).get() as LoginResourceHolder, ViewModelDependencies.errorMessagesProviderOf(dependencies).get() as ErrorMessages, AccountUseCase(AccountSession(dependencies.component.createAccountUseCase(), dependencies.component.accountManagerProvider.get() as AccountManager)), ViewModelDependencies.createFacebookLoginUseCase(dependencies), ViewModelDependencies.createGoogleLoginUseCase(dependencies), AppComponent.connectivityObserverProviderOf(this.component).get() as ConnectivityObserver, ViewModelDependencies.appConfigProviderOf(dependencies).get() as AppConfig, ViewModelDependencies.loginOptionsContextProviderOf(dependencies).get() as navigation2.ContextHolder)
              }
              69 -> {
                val dependencies = owner as ViewModelDependencies
                // Combines ErrorMessages with the navigation2 context holder type built at id 70.
                LoginResourceHolder(ViewModelDependencies.errorMessagesProviderOf(dependencies).get() as ErrorMessages, ViewModelDependencies.loginOptionsContextProviderOf(dependencies).get() as navigation2.ContextHolder)
              }
              70 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                navigation2.ContextHolder(context)
              }
              // Two AccountUseCase instances are built with different arguments: one wraps an
              // AccountSession, and the other wraps the app component's NotificationDao. The
              // ProfileRepository carries the trailing 0, and EventChannelHolder comes from the
              // app component.
              71 -> {
                val dependencies = owner as ViewModelDependencies
                MainViewModel(ProfileRepository(dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.userPersistenceProvider.get() as UserPersistence, 0), AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider, AccountUseCase(AccountSession(dependencies.component.createAccountUseCase(), dependencies.component.accountManagerProvider.get() as AccountManager)), ViewModelDependencies.createSignOutUseCase(dependencies), AccountUseCase(dependencies.component.notificationDaoProvider.get() as NotificationDao), AppComponent.eventChannelHolderProviderOf(this.component).get() as EventChannelHolder)
              }
              // The DeepLinkResolver here comes from the view-model scope (id 73 type), separate
              // from the activity-scope one at id 6. AccountUseCase around NotificationDao is
              // built the same way as at id 71.
              72 -> {
                val dependencies = owner as ViewModelDependencies
                NotificationsViewModel(ViewModelDependencies.createNotificationsDataProvider(dependencies), AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider, ViewModelDependencies.deepLinkResolverProviderOf(dependencies).get() as DeepLinkResolver, AccountUseCase(dependencies.component.notificationDaoProvider.get() as NotificationDao), ViewModelDependencies.notificationItemsProviderOf(dependencies).get() as NotificationItemsProvider)
              }
              73 -> {
                DeepLinkResolver(AppComponent.resourceProviderProviderOf(this.component).get() as ResourceProvider)
              }
              74 -> {
                val dependencies = owner as ViewModelDependencies
                // app.navigation.ResourceHolder is requested directly here and again through
                // NotificationItemStateFactory (id 75).
                NotificationItemsProvider(ViewModelDependencies.notificationItemStateFactoryProviderOf(dependencies).get() as NotificationItemStateFactory, ViewModelDependencies.notificationResourceHolderProviderOf(dependencies).get() as app.navigation.ResourceHolder)
              }
              75 -> {
                // Wraps the app.navigation.ResourceHolder type of id 76.
                NotificationItemStateFactory(ViewModelDependencies.notificationResourceHolderProviderOf(owner as ViewModelDependencies).get() as app.navigation.ResourceHolder)
              }
              76 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.navigation.ResourceHolder(context)
              }
              77 -> {
                // No constructor arguments.
                PhotoDialogViewModel()
              }
              78 -> {
                // The only dependency is AppConfig, as for RegulationsViewModel at id 93.
                PrivacyPolicyViewModel(ViewModelDependencies.appConfigProviderOf(owner as ViewModelDependencies).get() as AppConfig)
              }
              79 -> {
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                // The resources holder (id 80 type), Android context resources (id 81 type) and
                // item factory holder (id 82 type) come from this scope. The dispatcher, app-wide
                // context holder and ToolsConfig come from the app component.
                ProfileViewModel(dispatcher, ViewModelDependencies.profileResourcesHolderProviderOf(dependencies).get() as app.profile.ui.ResourceHolder, ViewModelDependencies.savedHandleOf(dependencies), ViewModelDependencies.androidContextResourcesProviderOf(dependencies).get() as AndroidContextResources, AppComponent.contextHolderProviderOf(this.component).get() as contextholder.ContextHolder, ViewModelDependencies.itemFactoryHolderProviderOf(dependencies).get() as ItemFactoryHolder, AppComponent.toolsConfigProviderOf(this.component).get() as ToolsConfig, ViewModelDependencies.createProfileUseCases(dependencies))
              }
              80 -> {
                // Built from ErrorMessages alone.
                app.profile.ui.ResourceHolder(ViewModelDependencies.errorMessagesProviderOf(owner as ViewModelDependencies).get() as ErrorMessages)
              }
              81 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                // Takes both a context and the app component's Resources. ProfileViewModel (id 79)
                // and ItemFactoryHolder (id 82) each request it.
                AndroidContextResources(context, AppComponent.resourcesProviderOf(this.component).get() as Resources)
              }
              82 -> {
                val dependencies = owner as ViewModelDependencies
                // Pairs the CategoryItemStateFactory type of id 27 with the
                // AndroidContextResources type of id 81.
                ItemFactoryHolder(ViewModelDependencies.categoryItemStateFactoryProviderOf(dependencies).get() as CategoryItemStateFactory, ViewModelDependencies.androidContextResourcesProviderOf(dependencies).get() as AndroidContextResources)
              }
              83 -> {
                val dependencies = owner as ViewModelDependencies
                // The three question use cases come from static helpers per resolution.
                // QuestionTimer, GameSession, GameMessageSender and the dispatcher are all read
                // through dependencies.component, and QuestionArgsHolder through the scope (id 84
                // type).
                QuestionViewModel(ViewModelDependencies.createGameUseCase(dependencies), ViewModelDependencies.createQuestionUseCase(dependencies), ViewModelDependencies.createQuestionCompletedUseCase(dependencies), dependencies.component.questionTimerProvider.get() as QuestionTimer, dependencies.component.dispatcherProvider.get() as DispatcherProvider, dependencies.component.gameSessionProvider.get() as GameSession, dependencies.component.gameMessageSenderProvider.get() as GameMessageSender, ViewModelDependencies.questionArgsHolderProviderOf(dependencies).get() as QuestionArgsHolder)
              }
              // Both transaction use cases are created per resolution, and the holder also keeps
              // the saved state handle.
              84 -> {
                val dependencies = owner as ViewModelDependencies
                // The player's outcomes are the session's answers (version 1), the opponent's its cache (version 0).
                QuestionArgsHolder(ViewModelDependencies.createSessionTransactionUseCase(dependencies), ViewModelDependencies.createTransactionUseCase(dependencies), ViewModelDependencies.savedHandleOf(dependencies))
              }
              85 -> {
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                // The resources (id 86 type), context holder (id 87 type) and factories (id 88
                // type) come from this scope. The rank use case is created by a static helper.
                RankingsViewModel(ViewModelDependencies.appConfigProviderOf(dependencies).get() as AppConfig, dispatcher, ViewModelDependencies.rankingsResourcesProviderOf(dependencies).get() as RankingsResources, ViewModelDependencies.savedHandleOf(dependencies), ViewModelDependencies.rankingsContextProviderOf(dependencies).get() as app.network.ContextHolder, ViewModelDependencies.rankingsFactoriesProviderOf(dependencies).get() as RankingsFactories, ViewModelDependencies.createRankUseCase(dependencies))
              }
              86 -> {
                // Built from ErrorMessages alone.
                RankingsResources(ViewModelDependencies.errorMessagesProviderOf(owner as ViewModelDependencies).get() as ErrorMessages)
              }
              87 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.network.ContextHolder(context)
              }
              88 -> {
                val dependencies = owner as ViewModelDependencies
                // Reuses three shared types: CategoryLabelMapper (id 16), PaginationFactory (id
                // 46) and UserItemStateMapper (id 44).
                RankingsFactories(ViewModelDependencies.categoryLabelMapperProviderOf(dependencies).get() as CategoryLabelMapper, ViewModelDependencies.paginationFactoryProviderOf(dependencies).get() as PaginationFactory, ViewModelDependencies.userItemStateMapperProviderOf(dependencies).get() as UserItemStateMapper)
              }
              89 -> {
                val dependencies = owner as ViewModelDependencies
                // RegistrationDependencies (id 90) and this ViewModel both request
                // RegistrationResources.
                RegistrationFormViewModel(ViewModelDependencies.appConfigProviderOf(dependencies).get() as AppConfig, ViewModelDependencies.termsTextFactoryProviderOf(dependencies).get() as TermsTextFactory, AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider, ViewModelDependencies.registrationDependenciesProviderOf(dependencies).get() as RegistrationDependencies, ViewModelDependencies.registrationDependenciesHolderProviderOf(dependencies).get() as RegistrationFormInterceptor, ViewModelDependencies.createRegistrationConfig(dependencies), ViewModelDependencies.registrationResourcesProviderOf(dependencies).get() as RegistrationResources)
              }
              90 -> {
                val dependencies = owner as ViewModelDependencies
                RegistrationDependencies(ViewModelDependencies.errorMessagesProviderOf(dependencies).get() as ErrorMessages, ViewModelDependencies.registrationResourcesProviderOf(dependencies).get() as RegistrationResources)
              }
              91 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                // RegistrationResources is built from the context alone, without ErrorMessages.
                RegistrationResources(context)
              }
              92 -> {
                // No constructor arguments.
                RegistrationFormInterceptor()
              }
              93 -> {
                // The only dependency is AppConfig, as for PrivacyPolicyViewModel at id 78.
                RegulationsViewModel(ViewModelDependencies.appConfigProviderOf(owner as ViewModelDependencies).get() as AppConfig)
              }
              94 -> {
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                // The sign-out use case comes from the same static helper used for
                // SettingsViewModel (id 112) and MainViewModel (id 71). The remove context comes
                // from another static helper.
                RemoveAccountDialogViewModel(dispatcher, ViewModelDependencies.removeAccountResourcesProviderOf(dependencies).get() as fragment.ResourceHolder, ViewModelDependencies.createSignOutUseCase(dependencies), ViewModelDependencies.createRemoveContext(dependencies))
              }
              95 -> {
                // Built from ErrorMessages alone.
                fragment.ResourceHolder(ViewModelDependencies.errorMessagesProviderOf(owner as ViewModelDependencies).get() as ErrorMessages)
              }
              96 -> {
                val dispatcher = AppComponent.dispatcherProviderOf(this.component).get() as DispatcherProvider
                val dependencies = owner as ViewModelDependencies
                // SummaryApi and GameSummaryMapper are read from the app component. The error
                // holder (id 97 type), context holder (id 98 type) and state factory (id 99 type)
                // come from this scope.
                ReportQuestionViewModel(dispatcher, ViewModelDependencies.errorResourceHolderProviderOf(dependencies).get() as ErrorResourceHolder, ViewModelDependencies.savedHandleOf(dependencies), dependencies.component.summaryApiProvider.get() as SummaryApi, dependencies.component.providesGameSummaryMapperProvider.get() as GameSummaryMapper, ViewModelDependencies.reportContextProviderOf(dependencies).get() as app.context.ContextHolder, ViewModelDependencies.reportDependenciesProviderOf(dependencies).get() as ReportQuestionsStateFactory)
              }
              97 -> {
                // Built from ErrorMessages alone.
                ErrorResourceHolder(ViewModelDependencies.errorMessagesProviderOf(owner as ViewModelDependencies).get() as ErrorMessages)
              }
              98 -> {
                val context: Context = AdsHelper.unwrapContext(AppComponent.contextHolderOf(this.component))
                app.context.ContextHolder(context)
              }
              99 -> {
                // No constructor arguments.
                ReportQuestionsStateFactory()
              }
              else -> throw AssertionError(id)
            }
          }
          // o is declared without an initializer. This compiles only because every path through
          // the block checks above either assigns it exactly once or throws.
          return o as T
        }
      }
    }
}
