/*
 * Shows a card whose background color reflects an answer outcome, with two square avatar image
 * views fixed to its start and end edges. Pixel sizes and margins are converted from dp once, at
 * construction, and both avatars are built from them. applyOutcome maps the outcome to one of
 * three colors. loadCircleAvatar loads an image URL asynchronously through Coil into any given
 * ImageView, showing a placeholder while loading and on failure, and layering the loaded image
 * over a border shape.
 */
package co.braterix.presentation.main.game.widget

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat

import co.braterix.R
import co.braterix.game.domain.model.answer.AnswerOutcome

import com.google.android.material.card.MaterialCardView
import coil.imageLoader
import coil.request.ImageRequest

class AnswerCardView @JvmOverloads constructor(
    context:      Context,
    attrs:        AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_VALUE
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * The loaded image layer is inset by this amount on every side, so a strip of the border layer
     * this wide stays uncovered.
     */
    private val strokeInset   = 2.g(context).toInt()
    private val horizontalMargin = 8.g(context).toInt()
    private val verticalMargin   = 8.g(context).toInt()
    /**
     * On a display with density 3, 28 dp becomes 84 px, and toInt drops any fraction.
     */
    private val iconSize         = 28.g(context).toInt()

    /**
     * These must stay below the dimension fields, because properties initialize in declaration
     * order and iconSize and the margins would still be 0 here.
     */
    val startAvatar = createAvatarView(Gravity.START)
    val endAvatar   = createAvatarView(Gravity.END)

    init {
        addView(startAvatar)
        addView(endAvatar)
    }

    fun applyOutcome(outcome: AnswerOutcome) {
        // Any outcome other than RIGHT or WRONG gets the neutral color.
        val colorResId = when ( outcome ) {
            AnswerOutcome.RIGHT -> R.color.emerald
            AnswerOutcome.WRONG -> R.color.chestnutRose
            else                -> R.color.nevada
        }
        val color = ContextCompat.getColor(context, colorResId)
        setCardBackgroundColor(color)
    }

    /**
     * The gravity pins each view to the start or end edge of the card's frame layout.
     */
    private fun createAvatarView(gravity: Int) =
        ImageView(context).apply {
            layoutParams = FrameLayout.LayoutParams(iconSize, iconSize).apply {
                this.gravity = gravity
                leftMargin   = horizontalMargin
                rightMargin  = horizontalMargin
                topMargin    = verticalMargin
                bottomMargin = verticalMargin
            }
        }

    fun loadCircleAvatar(imageView: ImageView, url: String?) {
        val placeholder = ContextCompat.getDrawable(imageView.context, R.drawable.ic_user_placeholder)
        // One placeholder drawable is fetched up front and reused for both the start and error
        // callbacks.
        val request = ImageRequest.Builder(imageView.context).data(url).target(
            onStart = { imageView.setImageDrawable(placeholder) },
            onSuccess = { drawable: Drawable ->
                val borderDrawable = ContextCompat.getDrawable(
                    imageView.context,
                    R.drawable.shape_game_avatar_border
                )
                val layerDrawable = LayerDrawable(
                    arrayOf(borderDrawable, drawable)
                )
                // Loaded avatar sits on top of the border shape, inset by the stroke width
                layerDrawable.setLayerInset(1, strokeInset, strokeInset, strokeInset, strokeInset)
                imageView.setImageDrawable(layerDrawable)
            },
            onError = { imageView.setImageDrawable(placeholder) }
        ).build()
        // The request runs later, so the callbacks replace the image after this method returns.
        imageView.context.imageLoader.enqueue(request)
    }

    // dp to pixels on this display
    private fun Int.g(context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, toFloat(), context.resources.displayMetrics)

    companion object{
        const val DEFAULT_VALUE = 0
    }
}
