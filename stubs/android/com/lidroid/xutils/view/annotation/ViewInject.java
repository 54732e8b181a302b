// Stand-in for xUtils 2 (com.lidroid.xutils): the field annotation ViewUtils.inject fills in.
package com.lidroid.xutils.view.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
    /** The view id looked up with findViewById. */
    int value();
}
