/*
 * Maps a QuestionCompletedDto to a QuestionCompleted model, copying the game id, the user's,
 * opponent's and correct answer ids, and the flag for a later opponent answer; a null DTO gives a
 * model with null ids and false.
 */
package co.braterix.game.domain.mapper;

import co.braterix.game.network.dto.question.QuestionCompletedDto;

import app.game.QuestionCompleted;

public class QuestionCompletedMapperImpl implements QuestionCompletedMapper {
  @Override
  public QuestionCompleted mapDtoToModel(QuestionCompletedDto dto) {
    if(dto == null) {
      return new QuestionCompleted( null, null, null, null, false );
    }
    String gameId = null;
    String userAnswerId = null;
    String opponentAnswerId = null;
    String correctAnswerId = null;
    boolean opponentWillAnswerLater = false;
    gameId = dto.gameId == null ? null : dto.gameId;
    userAnswerId = dto.userAnswerId == null ? null : dto.userAnswerId;
    opponentAnswerId = dto.opponentAnswerId == null ? null : dto.opponentAnswerId;
    correctAnswerId = dto.correctAnswerId == null ? null : dto.correctAnswerId;
    // Unlike the string fields, the flag is assigned with no null check.
    opponentWillAnswerLater = dto.opponentWillAnswerLater;

    return new QuestionCompleted( gameId, userAnswerId, opponentAnswerId, correctAnswerId, opponentWillAnswerLater );
  }
}
