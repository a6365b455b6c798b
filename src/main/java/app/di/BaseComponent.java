/*
 * Memberless abstract base; AppComponent extends it to take on these interfaces.
 */
package app.di;

import application.ApplicationInjector;

import dagger.hilt.internal.GeneratedComponent;

public abstract class BaseComponent implements ApplicationInjector, re.a_2, ue.d, ue.j_2, GeneratedComponent {
}
