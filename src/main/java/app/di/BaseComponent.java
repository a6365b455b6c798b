package app.di;

/**
 * Declares no members. It only groups the interfaces that AppComponent inherits.
 */
public abstract class BaseComponent implements ApplicationInjector, re.a_2, ue.d, ue.j_2, we.a_2 {
}
