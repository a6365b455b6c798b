/*
 * Wraps one GameSessionImpl, exposed under the name unsubscribe.
 */
package app.answer.flow

import app.flow.mapping.GameSessionImpl

class UnsubscribeHolder(val unsubscribe: GameSessionImpl)
