package co.braterix.account.usecase

/**
 * One use-case class that the DI builds for several roles, each around the object that its role
 * works on: the application (its component creator), the analytics of a game, ...
 */
class AccountUseCase(val target: Any) {

    /** The analytics that a game logs its start to. */
    val analytics: Any
        get() = target
}
