/*
 * Maps a GameAbortedDto to a GameAborted event, copying gameId and gameType unchanged; a null DTO
 * still yields an event, with both fields null.
 */
package co.braterix.game.domain.mapper;

import co.braterix.game.network.dto.finish.GameAbortedDto;
import co.braterix.game.vocabulary.GameType;

import app.game.events.GameAborted;

public class GameAbortedMapperImpl implements GameAbortedMapper {
  @Override
  public GameAborted mapDtoToModel(GameAbortedDto dto) {
    if(dto == null) {
      return new GameAborted( null, null );
    }
    GameType gameType = null;
    String gameId = null;
    gameType = dto.gameType == null ? null : dto.gameType;
    gameId = dto.gameId == null ? null : dto.gameId;

    return new GameAborted( gameId, gameType );
  }
}
