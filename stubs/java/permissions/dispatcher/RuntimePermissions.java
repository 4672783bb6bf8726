/*
 * Stand-in for the PermissionsDispatcher library (permissions.dispatcher), which no registry here serves.
 * Marks a class whose permission requests go through a *PermissionsDispatcher class.
 */
package permissions.dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.CLASS)
public @interface RuntimePermissions {
}
