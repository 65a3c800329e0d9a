/*
 * A small stand-in for the annotation of the BGABadgeView library (bga-badgeview-annotation),
 * which is not available here, written for this project. No processor reads it here.
 */
package cn.bingoogolapple.badgeview.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface BGABadge {
    Class<?>[] value();
}
