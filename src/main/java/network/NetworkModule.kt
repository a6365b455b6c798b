package network

import api.InvitationApi
import api.RankApi
import api.UserApi
import api.UserStatsApi
import app.categories.api.CategoryApi
import app.events2.EventChannelHolder
import app.network2.NetworkDependencies
import app.summary.api.SummaryApi
import auth.network.AuthApi
import co.braterix.account.usecase.AccountUseCase
import co.braterix.authentication.domain.AccessTokenSupplier
import co.braterix.network.auth.AccessTokenInterceptor
import co.braterix.network.error.ErrorInterceptor
import com.squareup.moshi.Moshi
import contextholder.ApiConfig
import contextholder.ToolsConfig
import network.api.ApiHostInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import payment.api.PaymentApi
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import voucher.api.VoucherApi

/**
 * The app's REST client: one Moshi, one OkHttpClient with the app's interceptors and one Retrofit,
 * from which every API interface is created. The app-scope providers call these functions.
 */
class NetworkModule {

    /**
     * The DTOs carry generated adapters (@JsonClass), so no factory is added.
     */
    fun provideMoshi(): Moshi = Moshi.Builder().build()

    fun provideNetworkDependencies(moshi: Moshi, unauthorized: EventChannelHolder): NetworkDependencies =
        NetworkDependencies(moshi, unauthorized)

    fun provideApiHostInterceptor(apiConfig: ApiConfig, accountUseCase: AccountUseCase, toolsConfig: ToolsConfig): ApiHostInterceptor =
        ApiHostInterceptor(apiConfig, accountUseCase, toolsConfig)

    fun provideAccessTokenInterceptor(supplier: AccessTokenSupplier): Interceptor = AccessTokenInterceptor(supplier)

    fun provideErrorInterceptor(dependencies: NetworkDependencies): Interceptor = ErrorInterceptor(dependencies)

    /**
     * The host is set first, then the token, and the error check sees every response.
     */
    fun provideOkHttpClient(
        apiHostInterceptor: ApiHostInterceptor,
        accessTokenInterceptor: Interceptor,
        errorInterceptor: Interceptor
    ): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(apiHostInterceptor)
        .addInterceptor(accessTokenInterceptor)
        .addInterceptor(errorInterceptor)
        .build()

    /**
     * The base url is the app's own host; ApiHostInterceptor moves each request to the host that
     * the Debug URLs setting names.
     */
    fun provideRetrofit(client: OkHttpClient, moshi: Moshi): Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .client(client)
        .addConverterFactory(MoshiConverterFactory.create(moshi))
        .build()

    fun provideAuthApi(retrofit: Retrofit): AuthApi = retrofit.create(AuthApi::class.java)

    fun provideCategoryApi(retrofit: Retrofit): CategoryApi = retrofit.create(CategoryApi::class.java)

    fun provideSummaryApi(retrofit: Retrofit): SummaryApi = retrofit.create(SummaryApi::class.java)

    fun provideVoucherApi(retrofit: Retrofit): VoucherApi = retrofit.create(VoucherApi::class.java)

    internal fun providePaymentApi(retrofit: Retrofit): PaymentApi = retrofit.create(PaymentApi::class.java)

    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)

    fun provideUserStatsApi(retrofit: Retrofit): UserStatsApi = retrofit.create(UserStatsApi::class.java)

    fun provideRankApi(retrofit: Retrofit): RankApi = retrofit.create(RankApi::class.java)

    fun provideInvitationApi(retrofit: Retrofit): InvitationApi = retrofit.create(InvitationApi::class.java)

    private companion object {
        const val BASE_URL = "https://api.app.example/"
    }
}
