package unnamed;

/**
 * The profile's phone row ("(点击绑定)"): on the backend an account is its phone number, so binding
 * one is signing in with it (LoginFragment).
 */
public class SelectMealFragment extends LoginFragment {
}
