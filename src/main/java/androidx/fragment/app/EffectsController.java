package androidx.fragment.app;

/**
 * The fragment library's special-effects controller (DefaultSpecialEffectsController, which
 * fragment 1.3.6 keeps package-private); an animator's cancel listener is built with it.
 */
public class EffectsController {
}
