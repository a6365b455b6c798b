/*
 * Maps a GameFinishedDto to a GameFinished event carrying its gameId; a null DTO produces an event
 * whose gameId is null.
 */
package co.braterix.game.domain.mapper;

import co.braterix.game.network.dto.finish.GameFinishedDto;

import app.game.events.GameFinished;

public class GameFinishedMapperImpl implements GameFinishedMapper {
  @Override
  public GameFinished mapDtoToModel(GameFinishedDto dto) {
    if(dto == null) {
      return new GameFinished( null );
    }
    String gameId = null;
    gameId = dto.gameId == null ? null : dto.gameId;

    return new GameFinished( gameId );
  }
}
