package contextholder

/**
 * The app's fixed addresses: the terms and the privacy policy that the consent texts link to, and
 * the app's store page that shares point to.
 */
class AppConfig {
    val termsUrl: String = "https://trivia.example/terms/"
    val privacyUrl: String = "https://trivia.example/privacy/"
    val playStoreUrl: String = "https://play.google.com/store/apps/details?id=co.braterix"
}
