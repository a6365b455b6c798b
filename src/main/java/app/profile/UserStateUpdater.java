/*
 * Receives User values from a flow collector and writes each into one of two state flows on an
 * AboutViewModel, selected by type. emit casts the value to User and delegates to updateUser,
 * which for type 0 targets userState and for any other type aboutUserState.
 */
package app.profile;

import cf.p;

import co.braterix.presentation.main.home.profile.about.AboutViewModel;
import co.braterix.user.domain.model.User;

import kotlinx.coroutines.flow.q_2;

public final class UserStateUpdater implements ei.e_2 {
    public final AboutViewModel viewModel;
    public final int type;

    public UserStateUpdater(
            AboutViewModel viewModel,
            int type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    // Replaces the flow's value with the given user, retrying until the compare-and-set succeeds.
    public final p updateUser(User user) {
        p unit = p.a;
        int i = this.type;
        AboutViewModel aboutViewModel = this.viewModel;
        switch (i) {
            case 0:
                q_2 userState = aboutViewModel.userState;
                Object value;
                // Rereads the current value on each pass until h accepts it together with the
                // user; the previous value is otherwise discarded.
                do {
                    value = userState.getValue();
                } while (!userState.h(value, user));
                return unit;
            default:
                q_2 aboutUserState = aboutViewModel.aboutUserState;
                Object value2;
                do {
                    value2 = aboutUserState.getValue();
                } while (!aboutUserState.h(value2, user));
                return unit;
        }
    }

    @Override
public final Object emit(Object value, gf.c continuation) {
    switch (this.type) {
        case 0: {
            // A value that is not a User throws ClassCastException here before any flow is
            // touched.
            updateUser((User) value);
            return p.a;
        }

        default: {
            updateUser((User) value);
            return p.a;
        }
    }
}
}
