// Stand-in for EasyPermission's annotation (com.lalosoft.easypermission), which no registry serves:
// it names the permissions that a PermissionActivity requests when it is created.
package com.lalosoft.easypermission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RegisterPermission {
    String[] permissions();
}
