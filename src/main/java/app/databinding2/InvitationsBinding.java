/*
 * Holds an invitations screen's list, root layout and a floating actions menu with share and
 * invite buttons, all as final fields set once. The model setter is abstract. No observable-field
 * slots are reserved, so the base class tracks no observable fields for this layout.
 */
package app.databinding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import co.braterix.presentation.main.home.profile.invitations.InvitationsViewModel;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

public abstract class InvitationsBinding extends ViewDataBinding{

  public InvitationsViewModel viewModel;
  /**
   * A FloatingActionsMenu from the getbase floating action button library; shareButton and
   * inviteButton use that library's FloatingActionButton type, not Material buttons.
   */
  public final FloatingActionsMenu actionsMenu;

  public final RecyclerView recyclerView;

  public final ConstraintLayout rootLayout;

  public final FloatingActionButton shareButton;

  public final FloatingActionButton inviteButton;


  public InvitationsBinding(Object _bindingComponent, View _root, FloatingActionsMenu actionsMenu,
      RecyclerView recyclerView, ConstraintLayout rootLayout,
      FloatingActionButton shareButton, FloatingActionButton inviteButton) {
    super(_bindingComponent, _root, 0);
    this.actionsMenu = actionsMenu;
    this.recyclerView = recyclerView;
    this.rootLayout = rootLayout;
    this.shareButton = shareButton;
    this.inviteButton = inviteButton;
  }

  public abstract void setViewModel(InvitationsViewModel viewModel);
}
