/*
 * Abstract binding for a card that shows one UserItemState, exposed as question. It holds twelve
 * views: back, share, report, mute and close buttons, title, description, count and score texts,
 * an image, a progress indicator and the card itself. A subclass implements setQuestion to store
 * the item and push it into these views. No observable field slots are reserved in
 * ViewDataBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import useritem.UserItemState;

public abstract class QuestionCardBinding extends ViewDataBinding {
    public static final int NONE;
    public UserItemState question;

    public final ImageButton backButton;
    public final ImageView imageView;
    public final ImageButton shareButton;
    public final ImageButton reportButton;
    public final MaterialTextView titleText;
    public final ImageButton muteButton;
    public final MaterialTextView descriptionText;
    public final MaterialTextView countText;
    public final CircularProgressIndicator progressIndicator;
    public final ImageButton closeButton;
    public final MaterialCardView cardView;
    public final MaterialTextView scoreText;

    static {
        NONE = 0;
    }

    /**
     * A subclass must pass the mapped views in the order of this parameter list. That order
     * differs from the order of the field declarations, so check each position against the
     * parameter names.
     */
    public QuestionCardBinding(Object bindingComponent, View root, ImageButton backButton, ImageView imageView, ImageButton shareButton, ImageButton reportButton, MaterialTextView titleText, ImageButton muteButton, MaterialTextView descriptionText, MaterialTextView countText, CircularProgressIndicator progressIndicator, ImageButton closeButton, MaterialCardView cardView, MaterialTextView scoreText) {
        super(bindingComponent, root, 0);
        this.backButton = backButton;
        this.imageView = imageView;
        this.shareButton = shareButton;
        this.reportButton = reportButton;
        this.titleText = titleText;
        this.muteButton = muteButton;
        this.descriptionText = descriptionText;
        this.countText = countText;
        this.progressIndicator = progressIndicator;
        this.closeButton = closeButton;
        this.cardView = cardView;
        this.scoreText = scoreText;
    }

    public abstract void setQuestion(UserItemState userItemState);
}
