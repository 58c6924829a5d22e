package com.evratix.thinksnsplus.base;

import android.app.Application;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Singleton;

import dagger.Component;

/**
 * The app-wide component that screen components depend on.
 */
@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    /**
     * Exposed so dependent screen components can take the application and the one service manager.
     */
    Application Application();

    ServiceManager serviceManager();
}
