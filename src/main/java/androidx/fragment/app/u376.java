package androidx.fragment.app;

/**
 * The fragment library's special-effects controller under its obfuscated name; an animator's
 * cancel listener is built with it (fragment 1.3.6 has no such class).
 */
public class u376 {
}
