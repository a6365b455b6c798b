/*
 * Maps each game message key to the DTO class used for that message, so code that receives a keyed
 * message can look up which class to deserialize it into. The mapping is held in one static method
 * that builds a fresh map on each call.
 */
package app.game.messages;

import co.braterix.game.network.dto.answer.AnswerDto;
import co.braterix.game.network.dto.answer.AnswerStatusDto;
import co.braterix.game.network.dto.answer.OpponentAnswerStatusDto;
import co.braterix.game.network.dto.error.OpponentNotFoundDto;
import co.braterix.game.network.dto.error.UserAlreadyPlaysGameDto;
import co.braterix.game.network.dto.finish.GameAbortedDto;
import co.braterix.game.network.dto.finish.GameErrorDto;
import co.braterix.game.network.dto.finish.GameFinishedDto;
import co.braterix.game.network.dto.finish.OldGamesAbortedDto;
import co.braterix.game.network.dto.finish.ResignFromGameDto;
import co.braterix.game.network.dto.init.ForceGameDto;
import co.braterix.game.network.dto.init.GameBeginsDto;
import co.braterix.game.network.dto.init.GameCreateDto;
import co.braterix.game.network.dto.init.GameDataDto;
import co.braterix.game.network.dto.init.GameJoinDto;
import co.braterix.game.network.dto.init.PlayerReadyDto;
import co.braterix.game.network.dto.init.ReadyForGameDto;
import co.braterix.game.network.dto.question.PrepareForQuestionDto;
import co.braterix.game.network.dto.question.QuestionCompletedDto;
import co.braterix.game.network.dto.question.QuestionDto;
import co.braterix.game.network.entries.GameKeyValues;

import java.util.Map;
import java.util.function.Supplier;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Declared abstract while implementing Supplier, so a concrete subclass supplies get(); the static
 * dtoClassMap can be called without any instance.
 */
public abstract class GameMessageRegistry implements Supplier<Map<GameKeyValues.GameKey, Class<?>>> {
   @SuppressWarnings("unchecked")
   public static Map<GameKeyValues.GameKey, Class<?>> dtoClassMap() {
      return MapsKt.mapOf(new Pair[] {new Pair(GameKeyValues.GameKey.GAME_CREATE, GameCreateDto.class), new Pair(GameKeyValues.GameKey.GAME_JOIN, GameJoinDto.class), new Pair(GameKeyValues.GameKey.GAME_PREPARED, GameDataDto.class), new Pair(GameKeyValues.GameKey.FORCE_GAME, ForceGameDto.class), new Pair(GameKeyValues.GameKey.RESIGN_FROM_GAME, ResignFromGameDto.class), new Pair(GameKeyValues.GameKey.OPPONENT_NOT_FOUND, OpponentNotFoundDto.class), new Pair(GameKeyValues.GameKey.USER_ALREADY_PLAYS_GAME, UserAlreadyPlaysGameDto.class), new Pair(GameKeyValues.GameKey.READY_FOR_GAME, ReadyForGameDto.class), new Pair(GameKeyValues.GameKey.GAME_BEGINS, GameBeginsDto.class), new Pair(GameKeyValues.GameKey.PREPARE_FOR_QUESTION, PrepareForQuestionDto.class), new Pair(GameKeyValues.GameKey.QUESTION_READY, QuestionDto.class), new Pair(GameKeyValues.GameKey.ANSWER, AnswerDto.class), new Pair(GameKeyValues.GameKey.ANSWER_STATUS, AnswerStatusDto.class), new Pair(GameKeyValues.GameKey.OPPONENT_ANSWER_STATUS, OpponentAnswerStatusDto.class), new Pair(GameKeyValues.GameKey.QUESTION_COMPLETED, QuestionCompletedDto.class), new Pair(GameKeyValues.GameKey.PLAYER_READY, PlayerReadyDto.class), new Pair(GameKeyValues.GameKey.GAME_FINISHED, GameFinishedDto.class), new Pair(GameKeyValues.GameKey.GAME_ABORTED, GameAbortedDto.class), new Pair(GameKeyValues.GameKey.OLD_GAMES_ABORTED, OldGamesAbortedDto.class), new Pair(GameKeyValues.GameKey.GAME_ERROR, GameErrorDto.class)});
   }
}
