package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifier.AllowedLocations;
import qualifier.Location;
import qualifier.Supertypes;

/**
 * Allowed only on explicit lower and upper bounds, and sits below TypeLabel in the hierarchy.
 */
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@Retention(RetentionPolicy.RUNTIME)
@Supertypes(TypeLabel.class)
@AllowedLocations({Location.EXPLICIT_LOWER_BOUND, Location.EXPLICIT_UPPER_BOUND})
public @interface TypeBounds {}
