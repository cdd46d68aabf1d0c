package com.mimedex.rylibrary.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Main specific for activities
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface ActivityScope {

}
