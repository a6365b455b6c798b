package app.game2

/**
 * What the game session is doing: InitialGameState before a game, PrepareQuestionGameState while
 * waiting for a question, QuestionGameState while a question is shown.
 */
interface AnswerState
