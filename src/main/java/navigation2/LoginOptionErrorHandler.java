/*
 * Error handler for one login attempt: it forwards any exception to
 * LoginOptionsViewModel.handleLoginError, tagged with the login option that $option selects.
 */
package navigation2;

import coroutines.w_2;
import coroutines.x_2;

import co.braterix.presentation.main.auth.login.options.LoginOption;
import co.braterix.presentation.main.auth.login.options.LoginOptionsViewModel;

import gf.a_2;
import gf.g_2;

public final class LoginOptionErrorHandler extends a_2 implements x_2 {
    public final int $option;
    public final LoginOptionsViewModel viewModel;

    public LoginOptionErrorHandler(LoginOptionsViewModel viewModel, int $option) {
        super(w_2.b);
        this.$option = $option;
        this.viewModel = viewModel;
    }

    @Override
    public final void handleException(g_2 context, Throwable exception) {
        int option = this.$option;
        // $option 0 means FACEBOOK; every other value, not only 1, means GOOGLE.
        if (option != 0) {
            LoginOptionsViewModel.handleLoginError(this.viewModel, exception, LoginOption.GOOGLE);
            return;
        }
        LoginOptionsViewModel.handleLoginError(this.viewModel, exception, LoginOption.FACEBOOK);
    }
}
