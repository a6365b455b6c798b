/*
 * Converts the exact strings DUO and SOLO to GameType constants; null gives null, and any other
 * string, lowercase included, throws IllegalArgumentException.
 */
package co.braterix.game.domain.mapper;

import co.braterix.game.vocabulary.GameType;

public class GameTypeMapperImpl {
  public GameType mapValueToGameType(String value) {
    if(value == null) {
      return null;
    }
    switch(value) {
      case "DUO": {
        return GameType.DUO;
      }
      case "SOLO": {
        return GameType.SOLO;
      }
      default: {
        throw new IllegalArgumentException("Unexpected enum constant: " + value);
      }
    }
  }
}
