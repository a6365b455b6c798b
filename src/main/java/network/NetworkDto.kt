package network

/**
 * Marker for every payload that travels as the value of a game socket envelope
 * (GameEnvelope.value); GameMessageRegistry maps each GameKey to one implementing class.
 */
interface NetworkDto
