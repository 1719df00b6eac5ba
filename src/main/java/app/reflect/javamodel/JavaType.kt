/*
 * Base type view that adds nothing beyond annotation ownership.
 */
package app.reflect.javamodel

interface JavaType : JavaAnnotationOwner
