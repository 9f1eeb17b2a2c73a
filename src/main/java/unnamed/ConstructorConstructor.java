package unnamed;

/**
 * The factory of ObjectConstructors that hands itself to the constructors it makes (gson's
 * ConstructorConstructor, which is final).
 */
public class ConstructorConstructor {
}
