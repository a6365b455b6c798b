/*
 * Maps a QuestionDto to a Question model, copying its ids, number, time to answer, text, image and
 * source, and rebuilding the answer options one by one as AnswerOption objects in the DTO's order.
 */
package co.braterix.game.domain.mapper;

import co.braterix.game.domain.model.answer.AnswerOption;
import co.braterix.game.domain.model.question.Question;
import co.braterix.game.network.dto.answer.AnswerOptionDto;
import co.braterix.game.network.dto.question.QuestionDto;

import java.util.ArrayList;
import java.util.List;

public class QuestionMapperImpl implements QuestionMapper {
  @Override
  public Question mapDtoToModel(QuestionDto dto) {
    if(dto == null) {
      // With a null DTO the answer options are passed as null and both numbers as 0, unlike the
      // empty list built further down for a DTO without options.
      return new Question( null, null, (int) 0, (int) 0, null, null, null, null );
    }
    List<AnswerOption> answerOptions = null;
    String gameId = null;
    String questionId = null;
    int questionNumber = (int) 0;
    int timeToAnswer = (int) 0;
    String text = null;
    String img = null;
    String source = null;
    if (dto.answerOptions != null) {
      // The list is presized to the DTO list's size, since every entry, null or not, adds one
      // option.
      answerOptions = new ArrayList<AnswerOption>( dto.answerOptions.size() );
      for (AnswerOptionDto answerOptionDto : dto.answerOptions) {
        // A null entry becomes an AnswerOption with empty id and text, so the result keeps the DTO
        // list's size and order.
        if(answerOptionDto == null) {
          answerOptions.add(new AnswerOption( "", "" ));
          continue;
        }
        String id = null;
        String text2 = null;
        id = answerOptionDto.id == null ? null : answerOptionDto.id;
        text2 = answerOptionDto.text == null ? null : answerOptionDto.text;
        answerOptions.add(new AnswerOption( id, text2 ));
      }
    } else 
    {
      // A DTO whose answerOptions is null still gives a Question with an empty, non-null option
      // list.
      answerOptions = new ArrayList<AnswerOption>();
    }
    gameId = dto.gameId == null ? null : dto.gameId;
    // The DTO's id field becomes the model's questionId.
    questionId = dto.id == null ? null : dto.id;
    questionNumber = dto.questionNumber;
    timeToAnswer = dto.timeToAnswer;
    text = dto.text == null ? null : dto.text;
    img = dto.img == null ? null : dto.img;
    source = dto.source == null ? null : dto.source;

    return new Question( gameId, questionId, questionNumber, timeToAnswer, text, img, source, answerOptions );
  }
}
