/*
 * Base binding that exposes a BottomNavigationView and a CoordinatorLayout and declares no view
 * model slot.
 */
package app.databinding2;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {
    public static final int NO_ID = 0;
    public final BottomNavigationView bottomNavigation;
    public final CoordinatorLayout coordinator;

    public MainActivityBinding(Object bindingComponent, View root, BottomNavigationView bottomNavigation, CoordinatorLayout coordinator) {
        // Passing 0 observable local fields means the base class watches nothing for this binding.
        super(bindingComponent, root, 0);
        this.bottomNavigation = bottomNavigation;
        this.coordinator = coordinator;
    }
}
