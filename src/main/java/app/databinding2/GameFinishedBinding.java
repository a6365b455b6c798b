/*
 * Gathers the end-of-game screen's views: a banner ad, several buttons, a voucher area, a result
 * text and a content layout. It also holds three nested bindings for included layouts, two cards
 * and an answer chip, whose views are reached through those bindings' own fields. All of these are
 * fixed at construction. Only the model slot changes, and setting it is left to the subclass.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import co.braterix.presentation.main.game.finish.GameFinishedViewModel;

import com.google.android.gms.ads.AdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public abstract class GameFinishedBinding extends ViewDataBinding{

  public GameFinishedViewModel viewModel;
  public final AdView adView;

  public final AnswerChipBinding answerChip;

  /**
   * firstCard and secondCard share the CardBinding type, so each included card is reached through
   * its own binding instance.
   */
  public final CardBinding firstCard;

  public final ImageView bannerImage;

  public final CardBinding secondCard;

  public final MaterialButton shareButton;

  public final MaterialButton rematchButton;

  public final MaterialButton adsButton;

  public final LinearLayout voucherLayout;

  public final MaterialButton voucherButton;

  public final ConstraintLayout contentLayout;

  public final MaterialTextView finalTextView;


  public GameFinishedBinding(Object _bindingComponent, View _root, AdView adView,
      AnswerChipBinding answerChip, CardBinding firstCard, ImageView bannerImage,
      CardBinding secondCard, MaterialButton shareButton, MaterialButton rematchButton,
      MaterialButton adsButton, LinearLayout voucherLayout, MaterialButton voucherButton,
      ConstraintLayout contentLayout, MaterialTextView finalTextView) {
    // Five observable-field slots are reserved for this layout.
    super(_bindingComponent, _root, 5);
    this.adView = adView;
    this.answerChip = answerChip;
    this.firstCard = firstCard;
    this.bannerImage = bannerImage;
    this.secondCard = secondCard;
    this.shareButton = shareButton;
    this.rematchButton = rematchButton;
    this.adsButton = adsButton;
    this.voucherLayout = voucherLayout;
    this.voucherButton = voucherButton;
    this.contentLayout = contentLayout;
    this.finalTextView = finalTextView;
  }

  public abstract void setViewModel(GameFinishedViewModel viewModel);
}
