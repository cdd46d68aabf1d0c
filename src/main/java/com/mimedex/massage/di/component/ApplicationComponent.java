package com.mimedex.massage.di.component;

import com.mimedex.massage.App;
import com.mimedex.massage.di.module.ApplicationModule;
import com.mimedex.rylibrary.di.component.ComApplicationComponent;
import com.mimedex.rylibrary.di.module.ComApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

/**
 * The one application graph: it is also the library's ComApplicationComponent (App returns it
 * from getComAppCoponent), so app and library share one ApiService, loading helper and database.
 */
@Singleton
@Component(modules = {ApplicationModule.class, ComApplicationModule.class})
public interface ApplicationComponent extends ComApplicationComponent {

    void inject(App app);
}
