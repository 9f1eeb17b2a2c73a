package unnamed;

/** The solver's widget under its obfuscated name; ConstraintWidget carries the members. */
public class u6c3 {
}
