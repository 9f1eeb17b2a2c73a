/*
 * Contract with two checks: one against a type descriptor, and one against a runtime Class.
 */
package unnamed;

public interface TypeMatcher {

  boolean matchesType(TypeDescriptor typeMirror);

  boolean matchesClass(Class<?> clazz);
}
