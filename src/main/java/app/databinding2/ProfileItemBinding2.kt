/*
 * Binds a user list card to a UserItemState, copying every text and flag from the state to the
 * card's views in one pass. Two dirty bits under the object's lock record a new state (0x1) or a
 * full invalidation (0x2), and executeBindings treats both the same. No field of the state is
 * observed, so edits to the same state object appear only after setQuestion or invalidateAll runs
 * again.
 */
package app.databinding2

import android.util.SparseIntArray
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import co.braterix.R
import com.google.android.material.card.MaterialCardView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import useritem.UserItemState

@Suppress("UNCHECKED_CAST", "DEPRECATION")
public class ProfileItemBinding2 private constructor(
    `component`: DataBindingComponent?,
    `root`: View,
    bindings: Array<Any?>,
) : QuestionCardBinding(component, root, bindings[5] as ImageButton, bindings[2] as ImageView,
    bindings[9] as ImageButton, bindings[6] as ImageButton, bindings[4] as MaterialTextView,
    bindings[7] as ImageButton, bindings[10] as MaterialTextView, bindings[1] as MaterialTextView,
    bindings[11] as CircularProgressIndicator, bindings[8] as ImageButton,
    bindings[0] as MaterialCardView, bindings[3] as MaterialTextView) {
  /**
   * Starts with every bit set; init's invalidateAll replaces it with 0x2.
   */
  public var mDirtyFlags: Long = -1L

  /**
   * Thirteen slots: 0 to 11 go to the superclass in the order listed there, and slot 12 is found
   * through the actionsContainer id in sViewsWithIds.
   */
  public constructor(view: View, component: DataBindingComponent?) : this(component, view,
      ViewDataBinding.mapBindings(component, view, 13, null, sViewsWithIds))

  init {
    backButton.setTag(null)
    imageView.setTag(null)
    shareButton.setTag(null)
    reportButton.setTag(null)
    titleText.setTag(null)
    muteButton.setTag(null)
    descriptionText.setTag(null)
    countText.setTag(null)
    progressIndicator.setTag(null)
    closeButton.setTag(null)
    cardView.setTag(null)
    scoreText.setTag(null)
    setRootTag(root)
    invalidateAll()
  }

  /**
   * Property id 16 is the id setVariable accepts; ORing in 0x1 makes the next pass read every
   * field again.
   */
  public override fun setQuestion(question: UserItemState?) {
    this.question = question
    synchronized(this) {
      mDirtyFlags = mDirtyFlags or 0x1L
    }
    notifyPropertyChanged(16)
    super.requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (mDirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  public override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L
    }
    requestRebind()
  }

  public override fun onFieldChange(
    localFieldId: Int,
    `object`: Any?,
    fieldId: Int,
  ): Boolean = false

  public override fun executeBindings() {
    var dirtyFlags = 0L
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0L
    }
    val question = this.question
    var questionUserFriendStatus: String? = null
    var questionProgressVisible = false
    var questionPoints: String? = null
    var questionDeclineButtonVisible = false
    var questionPositionVisible = false
    var questionAvatarUrl: String? = null
    var questionPosition: String? = null
    var questionInviteButtonVisible = false
    var questionUsername: String? = null
    var questionAcceptButtonVisible = false
    var questionUserFriendStatusVisible = false
    var questionChallengeButtonVisible = false
    var questionRemoveButtonVisible = false
    var questionPointsVisible = false
    // A null state leaves every string null and every flag false, and those values are still
    // pushed to the views, so the texts are cleared.
    if (dirtyFlags and 0x3L != 0L && question != null) {
      questionUserFriendStatus = question.userFriendStatus
      questionProgressVisible = question.progressVisible
      questionPoints = question.points
      questionDeclineButtonVisible = question.declineButtonVisible
      questionPositionVisible = question.positionVisible
      questionAvatarUrl = question.avatarUrl
      questionPosition = question.position
      questionInviteButtonVisible = question.inviteButtonVisible
      questionUsername = question.username
      questionAcceptButtonVisible = question.acceptButtonVisible
      questionUserFriendStatusVisible = question.userFriendStatusVisible
      questionChallengeButtonVisible = question.challengeButtonVisible
      questionRemoveButtonVisible = question.removeButtonVisible
      questionPointsVisible = question.pointsVisible
    }
    // The back, share, report, mute and close buttons take the accept, challenge, decline, invite
    // and remove flags; the title, description and count texts take friend status, points and
    // position, each with its own flag; the score text takes the username and no flag.
    if (dirtyFlags and 0x3L != 0L) {
      helpers.f_2.r(this.backButton, questionAcceptButtonVisible, false)
      // The avatar URL goes in with the ic_person drawable from the image view's context.
      helpers.f_2.p(this.imageView, questionAvatarUrl, AppCompatResources
          .getDrawable(this.imageView.getContext(), R.drawable.ic_person))
      helpers.f_2.r(this.shareButton, questionChallengeButtonVisible, false)
      helpers.f_2.r(this.reportButton, questionDeclineButtonVisible, false)
      TextViewBindingAdapter.setText(this.titleText, questionUserFriendStatus)
      helpers.f_2.r(this.titleText, questionUserFriendStatusVisible, false)
      helpers.f_2.r(this.muteButton, questionInviteButtonVisible, false)
      TextViewBindingAdapter.setText(this.descriptionText, questionPoints)
      helpers.f_2.r(this.descriptionText, questionPointsVisible, false)
      TextViewBindingAdapter.setText(this.countText, questionPosition)
      helpers.f_2.r(this.countText, questionPositionVisible, false)
      helpers.f_2.r(this.progressIndicator, questionProgressVisible, false)
      helpers.f_2.r(this.closeButton, questionRemoveButtonVisible, false)
      TextViewBindingAdapter.setText(this.scoreText, questionUsername)
    }
  }

  /**
   * Returns false for any other id, so the caller knows the variable was not taken.
   */
  public override fun setVariable(variableId: Int, variable: Any?): Boolean = when(variableId) {
    16 -> {
        setQuestion(variable as UserItemState?)
        true
    }
    else -> false
  }

  public companion object {
    public val sViewsWithIds: SparseIntArray = SparseIntArray()
    init{
        // Maps the actionsContainer id to slot 12 for mapBindings.
        sViewsWithIds.put(R.id.actionsContainer, 12)
    }
  }
}
