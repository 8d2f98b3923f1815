// Stand-in for owo-lib's @Config: marks a config model and names its file and generated wrapper.
package io.wispforest.owo.config.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Config {
    /** The file name, without extension: config/<name>.json5. */
    String name();

    /** The simple name of the wrapper class generated from the model. */
    String wrapperName();
}
