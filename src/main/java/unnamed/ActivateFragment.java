package unnamed;

/**
 * The profile's WeChat row ("(点击绑定)"): WeChat sign-in has no stand-in here, so the row signs in
 * through the backend like LoginFragment.
 */
public class ActivateFragment extends LoginFragment {
}
