/*
 * Queues each URL in the game's imagesToPreload on the context's Coil image loader, so the images
 * are fetched before they are shown.
 */
package co.braterix.game.domain.preparation

import coil.imageLoader
import coil.request.ImageRequest
import app.player.GameData

internal class PrepareForGameFlow4(private val manager: InternalGamePreparationManager) {
    suspend operator fun invoke(data: GameData) {
        val preloader = manager.sessionHolder
        val urls: List<*> = data.imagesToPreload
        for (url in urls) {
            val context = preloader.context
            val request = ImageRequest.Builder(context)
                .data(url)
                .size(1500, 1500)
                .build()
            // enqueue does not wait for the load, so preparation goes on while each image up to
            // 1500 by 1500 loads.
            context.imageLoader.enqueue(request)
        }
    }

}
