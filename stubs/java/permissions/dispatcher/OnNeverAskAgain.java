/*
 * Stand-in for the PermissionsDispatcher library (permissions.dispatcher), which no registry here serves.
 * Marks the method run for this outcome of a request for the given permissions.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface OnNeverAskAgain {
    String[] value();
}
