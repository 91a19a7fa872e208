/*
 * Declares a polymorphic qualifier over the TypeLabel hierarchy; with no Retention it keeps the
 * default class retention.
 */
package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.PolymorphicQualifier;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicQualifier(TypeLabel.class)
public @interface TypeLabels {}
