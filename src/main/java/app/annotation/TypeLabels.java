package app.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qualifier.PolymorphicFor;

@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@PolymorphicFor(TypeLabel.class)
public @interface TypeLabels {}
